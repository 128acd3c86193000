/*
 * Shows a list of help topics for the logged-in user, fetched from
 * globleInterfaceImple.getTopicAyuda by user id and offset. onCreateView inflates the layout and
 * builds the helpers, then onViewCreated sets the header title, looks up the list and runs
 * GetRecentAyudaList from offset 0. That task shows a loading dialog during the fetch, then either
 * binds an adapter with the endless listener or shows the empty view. At the end of the list the
 * listener starts FakeNetLoader, which asks for the page 20 further on and appends it, or hides
 * the footer if the fetch fails.
 */
package com.app.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.Fragment;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.beans.AyudaTopicBean;
import com.app.customeviews.EndlessListviewAyudaRecent;
import com.app.futbolmx.BaseActivity;
import com.app.futbolmxnew.R;
import com.app.interfaceImple.GlobleInterfaceImple;
import com.app.loaders.ImageLoader;
import com.app.utility.FutBolMaxCommonSessions;
import com.app.utility.LoadingDialog;
import com.apps.adapters.EndlessAdapterAyudaRecent;

import java.util.ArrayList;

public class AyudaTopicsFragment extends Fragment
{
  /**
   * Built in instatition; both loaders use it to fetch pages.
   */
  GlobleInterfaceImple globleInterfaceImple = null;
  /**
   * Supplies the dialog size in GetRecentAyudaList.onPreExecute; it is set in onCreateView, before
   * that task starts.
   */
  FutBolMaxCommonSessions futBolMaxCommonSessions = null;
  View view_parent = null;
  ImageLoader imageLoader = null;
  /**
   * Static and shared by every instance of this fragment; each fetch overwrites it with the latest
   * page, and the adapter or addNewData then reads it.
   */
  public static ArrayList<AyudaTopicBean> arrayList_recentayuda = new ArrayList<>();
  EndlessListviewAyudaRecent lview;
  EndlessAdapterAyudaRecent adapter;
  /**
   * Offset passed to getTopicAyuda: 0 for the first page, then moved by 20 per page.
   */
  int start_value = 0;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    try
    {
      this.view_parent = inflater.inflate(R.layout.ayuda_recent_listing, container, false);
      instatition();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return this.view_parent;
  }

  @Override
  @SuppressLint({"NewApi"})
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    try
    {
      // BaseActivity's static header view can be null; when it exists, it loses its drawables and
      // takes the help title.
      if (BaseActivity.textView_open_popup != null)
      {
        BaseActivity.textView_open_popup.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        BaseActivity.textView_open_popup.setText(getResources().getString(R.string.home_ayuda));
      }
      // Runs before the fetch, since onPostExecute needs lview.
      findViewByIDs();
      eventGengeratOfControl();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  private void instatition()
  {
    try
    {
      this.globleInterfaceImple = new GlobleInterfaceImple();
      this.futBolMaxCommonSessions = new FutBolMaxCommonSessions(getActivity());
      this.imageLoader = new ImageLoader(getActivity());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  @SuppressLint({"SetJavaScriptEnabled"})
  private void findViewByIDs()
  {
    try
    {
      // Resets the static isLoading flag on the list class before this list is set up.
      EndlessListviewAyudaRecent.isLoading = false;
      this.lview = ((EndlessListviewAyudaRecent)this.view_parent.findViewById(R.id.listView_ayuda_recent));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  private void eventGengeratOfControl()
  {
    try
    {
      // a new view's list starts from the first page
      this.start_value = 0;
      new GetRecentAyudaList().execute();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public class GetRecentAyudaList extends AsyncTask<String, String, String>
  {
    LoadingDialog LoadingDialog;
    Dialog dialog;

    @Override
    protected void onPreExecute()
    {
      super.onPreExecute();
      try
      {
        this.LoadingDialog = new LoadingDialog(AyudaTopicsFragment.this.getActivity(), AyudaTopicsFragment.this.futBolMaxCommonSessions.getDeviceWidth(), AyudaTopicsFragment.this.futBolMaxCommonSessions.getDeviceHeight());
        this.dialog = this.LoadingDialog.getDialog();
        this.dialog.show();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }

    @Override
    protected String doInBackground(String... params)
    {
      // Becomes "true" only for a non-empty page whose first bean reports success; an empty page
      // or an exception leaves it null.
      String login_responce = null;
      try
      {
        AyudaTopicsFragment.arrayList_recentayuda = AyudaTopicsFragment.this.globleInterfaceImple.getTopicAyuda(FutBolMaxCommonSessions.getloggedID(),AyudaTopicsFragment.this.start_value);
        if (AyudaTopicsFragment.arrayList_recentayuda.size() != 0)
        {
          AyudaTopicBean mBean = AyudaTopicsFragment.arrayList_recentayuda.get(0);
          // Success is judged from the first bean alone.
          if (mBean.getTopicServiceSuccess())
            login_responce = "true";
        }
      }
      catch (Exception e) {
        e.printStackTrace();
      }
      return login_responce;
    }

    @Override
    @SuppressLint({"NewApi"})
    protected void onPostExecute(String result)
    {
      super.onPostExecute(result);
      // The dialog is closed before the result is checked, so it closes in both cases.
      if ((this.dialog != null) && (this.dialog.isShowing()))
        this.dialog.dismiss();
      try
      {
        if (result == null) {
          // With no adapter or listener attached, no further pages are requested.
          AyudaTopicsFragment.this.lview.setEmptyView(AyudaTopicsFragment.this.view_parent.findViewById(R.id.empty));
        } else {
          AyudaTopicsFragment.this.adapter = new EndlessAdapterAyudaRecent(AyudaTopicsFragment.this.getActivity(), AyudaTopicsFragment.this.getActivity(), AyudaTopicsFragment.arrayList_recentayuda, R.layout.ayuda_recent_listing_display, AyudaTopicsFragment.this.lview);
          AyudaTopicsFragment.this.lview.setLoadingView(R.layout.loading_layout);
          AyudaTopicsFragment.this.lview.setAdapter(AyudaTopicsFragment.this.adapter);
          // The listener is attached last, after the adapter holds the first page.
          AyudaTopicsFragment.this.lview.setListener(AyudaTopicsFragment.this.endlessListener);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  // Called by the list when it reaches the end, to load the next page
  EndlessListviewAyudaRecent.EndlessListener endlessListener = new EndlessListviewAyudaRecent.EndlessListener()
  {
    @Override
    public void loadData()
    {
      try
      {
        // A new FakeNetLoader is made for each loadData call.
        FakeNetLoader fl = new FakeNetLoader();
        fl.execute();
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  };

  private class FakeNetLoader extends AsyncTask<String, String, String>
  {
    @Override
    protected String doInBackground(String... params) {
      String login_responce = null;
      // The offset grows before the request and a failed call rolls it back. After the first
      // page, requests use 20, then 40, then 60.
      AyudaTopicsFragment.this.start_value += 20;
      try
      {
        // Uses the offset already advanced above.
        AyudaTopicsFragment.arrayList_recentayuda = AyudaTopicsFragment.this.globleInterfaceImple.getTopicAyuda(FutBolMaxCommonSessions.getloggedID(),AyudaTopicsFragment.this.start_value);
        if(AyudaTopicsFragment.arrayList_recentayuda.size()!=0){
          AyudaTopicBean mBean=AyudaTopicsFragment.arrayList_recentayuda.get(0);
          if(mBean.getTopicServiceSuccess()){
            login_responce="true";
          }
        }

      }
      catch (Exception e) {
        e.printStackTrace();
      }

      return login_responce;
    }

    @Override
    protected void onPostExecute(String result) {
      super.onPostExecute(result);
      try
      {
        // On success the page is appended with addNewData. On failure the footer is hidden and the
        // offset goes back by 20: a failed request at 60 returns the offset to 40, so the next
        // scroll retries 60.
        if (result == null)
        {
          AyudaTopicsFragment.this.lview.hideFooter();
          // the page was not shown: the next fetch asks for it again
          AyudaTopicsFragment.this.start_value -= 20;
        }
        else
          AyudaTopicsFragment.this.lview.addNewData(AyudaTopicsFragment.arrayList_recentayuda);
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
