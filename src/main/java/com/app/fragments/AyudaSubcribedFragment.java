/*
 * Shows a list of subscribed help topics for the logged-in user, loaded from
 * globleInterfaceImple.getsubcribedAyuda one page at a time by offset. onCreateView inflates the
 * layout and creates the helpers, then onViewCreated sets the header title, finds the list and
 * starts GetRecentAyudaList at offset 0. That task shows a loading dialog and fetches in the
 * background. On success it binds an adapter and the endless listener; on failure it shows the
 * empty view. When the list reaches its end, the listener runs FakeNetLoader, which moves the
 * offset by 20 and appends the new page or hides the footer.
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

public class AyudaSubcribedFragment extends Fragment
{
  /**
   * Created in instatition; both loaders call it for each page.
   */
  GlobleInterfaceImple globleInterfaceImple = null;
  /**
   * Gives the device width and height for the loading dialog, so it must exist before
   * GetRecentAyudaList.onPreExecute runs; instatition creates it in onCreateView, ahead of the
   * first fetch.
   */
  FutBolMaxCommonSessions futBolMaxCommonSessions = null;
  View view_parent = null;
  ImageLoader imageLoader = null;
  /**
   * Static, so shared by every instance of this fragment; each fetch replaces it with the page
   * just returned, and the adapter or addNewData reads it afterwards.
   */
  public static ArrayList<AyudaTopicBean> arrayList_recentayuda = new ArrayList<>();
  EndlessListviewAyudaRecent lview;
  EndlessAdapterAyudaRecent adapter;
  /**
   * Offset sent with each request: 0 for the first page, then changed in steps of 20 by
   * FakeNetLoader.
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
      // The header view is a static field of BaseActivity and may be null; when present, its
      // drawables are cleared and it shows the help title.
      if (BaseActivity.textView_open_popup != null)
      {
        BaseActivity.textView_open_popup.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        BaseActivity.textView_open_popup.setText(getResources().getString(R.string.home_ayuda));
      }
      // Must come before the fetch, because onPostExecute reads lview.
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
      // Clears the list class's static isLoading flag before a new list is bound.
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
        this.LoadingDialog = new LoadingDialog(AyudaSubcribedFragment.this.getActivity(), AyudaSubcribedFragment.this.futBolMaxCommonSessions.getDeviceWidth(), AyudaSubcribedFragment.this.futBolMaxCommonSessions.getDeviceHeight());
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
      // Stays null unless the page is non-empty and its first bean reports success; an exception
      // or an empty page also leaves it null.
      String login_responce = null;
      try
      {
        AyudaSubcribedFragment.arrayList_recentayuda = AyudaSubcribedFragment.this.globleInterfaceImple.getsubcribedAyuda(FutBolMaxCommonSessions.getloggedID(),AyudaSubcribedFragment.this.start_value);
        if (AyudaSubcribedFragment.arrayList_recentayuda.size() != 0)
        {
          AyudaTopicBean mBean = AyudaSubcribedFragment.arrayList_recentayuda.get(0);
          // Only the first bean's flag is checked, and it stands for the whole page.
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
      // The dialog closes before the result is read, so it closes on success and on failure alike.
      if ((this.dialog != null) && (this.dialog.isShowing()))
        this.dialog.dismiss();
      try
      {
        if (result == null) {
          // On failure no adapter or listener is attached, so the list never asks for more pages.
          AyudaSubcribedFragment.this.lview.setEmptyView(AyudaSubcribedFragment.this.view_parent.findViewById(R.id.empty));
        } else {
          AyudaSubcribedFragment.this.adapter = new EndlessAdapterAyudaRecent(AyudaSubcribedFragment.this.getActivity(), AyudaSubcribedFragment.this.getActivity(), AyudaSubcribedFragment.arrayList_recentayuda, R.layout.ayuda_recent_listing_display, AyudaSubcribedFragment.this.lview);
          AyudaSubcribedFragment.this.lview.setLoadingView(R.layout.loading_layout);
          AyudaSubcribedFragment.this.lview.setAdapter(AyudaSubcribedFragment.this.adapter);
          // The listener is attached after the adapter, so paging can only start once the first
          // page is shown.
          AyudaSubcribedFragment.this.lview.setListener(AyudaSubcribedFragment.this.endlessListener);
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
        // Each call to loadData starts its own FakeNetLoader.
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
      // The offset advances before the request and a failed page rolls it back. After the first
      // page, calls ask for 20, then 40.
      AyudaSubcribedFragment.this.start_value += 20;
      try
      {
        // Reads the offset after the increment, so this request is for the next page.
        AyudaSubcribedFragment.arrayList_recentayuda = AyudaSubcribedFragment.this.globleInterfaceImple.getsubcribedAyuda(FutBolMaxCommonSessions.getloggedID(),AyudaSubcribedFragment.this.start_value);
        if(AyudaSubcribedFragment.arrayList_recentayuda.size()!=0){
          AyudaTopicBean mBean=AyudaSubcribedFragment.arrayList_recentayuda.get(0);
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
        // On success the new page is appended with addNewData. On failure the footer is hidden and
        // the offset is undone: if a request at 40 fails, the offset goes back to 20 and the next
        // scroll asks for 40 again.
        if (result == null)
        {
          AyudaSubcribedFragment.this.lview.hideFooter();
          // the page was not shown: the next fetch asks for it again
          AyudaSubcribedFragment.this.start_value -= 20;
        }
        else
          AyudaSubcribedFragment.this.lview.addNewData(AyudaSubcribedFragment.arrayList_recentayuda);
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
