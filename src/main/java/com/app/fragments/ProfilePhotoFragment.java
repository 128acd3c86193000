/*
 * Runs the profile photo screen, with three tabs (all photos, my photos, add album) that switch
 * among their panels. onCreateView inflates the layout and creates the helper objects, and
 * onViewCreated then sets the shared header title, looks up the views and wires the listeners
 * through setUI. Views must be looked up before setUI runs, since every listener it sets reads
 * those fields. The nested task shows a loading dialog and fetches content for the session's
 * selected category off the main thread. On a usable reply it runs setUI again; otherwise it shows
 * a "data not found" message.
 */
package com.app.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.Fragment;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.app.futbolmx.BaseActivity;
import com.app.futbolmxnew.R;
import com.app.interfaceImple.GlobleInterfaceImple;
import com.app.utility.FutBolMaxCommonSessions;
import com.app.utility.LoadingDialog;

import java.util.ArrayList;

public class ProfilePhotoFragment extends Fragment {
    /**
     * Supplies the network call and the custom toast dialog. It is created in instatition, so it
     * stays null until onCreateView has run.
     */
    GlobleInterfaceImple globleInterfaceImple = null;
    /**
     * Supplies the device width and height for the loading dialog and the selected category for
     * the fetch.
     */
    FutBolMaxCommonSessions futBolMaxCommonSessions = null;
    /**
     * Root of the inflated layout, which every findViewById call goes through. If inflation
     * throws, it stays null and the lookups in findViewByIDs fail inside their catch block.
     */
    View view_parent = null;

    /**
     * The three tab buttons. Each is paired with the layout of the same position declared below,
     * and the two are always switched together.
     */
    Button btn_all_photoes = null;
    Button btn_my_photoes = null;
    Button btn_add_album = null;

    LinearLayout linear_all_photoes = null;
    LinearLayout linear_my_photoes = null;
    LinearLayout linear_add_album = null;

    ListView listview_all_phoes = null;
    ListView listview_my_photo = null;

    EditText edt_add_album_name = null;
    EditText edt_add_album_address = null;
    EditText edt_add_album_desc = null;

    Spinner spnr_add_album_who_can_see = null;

    RelativeLayout relative_open_spinner_who_can_see = null;

    Button btn_add_album_create = null;
    Button btn_add_album_cancel = null;

    ProgressBar progressBar;

    /**
     * Backing list for the visibility spinner's adapter; setUI refills it each time it runs.
     */
    ArrayList<String> arrayList_spinner_who_can_see = new ArrayList<String>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        try {
                // attachToRoot is false because the fragment manager adds the returned view
                // itself. Passing container still lets the root's layout params resolve.
                view_parent = inflater.inflate(R.layout.profile_photo_screen, container, false);
                // Creating the helpers here means they exist before onViewCreated and before any
                // task can read them.
                instatition();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If this returns null after an exception, the framework does not call onViewCreated, so
        // no view lookups or listeners are set up.
        return view_parent;
    }


    @SuppressLint("NewApi")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            // BaseActivity holds the header text view in a static field, shared by all screens;
            // the null check covers the case where it was never set. Passing 0 for all four
            // drawables removes any icons left by the previous screen.
            if (BaseActivity.textView_open_popup != null) {
                BaseActivity.textView_open_popup.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                BaseActivity.textView_open_popup.setText(getResources().getString(R.string.home_fotos));
            }
            // Order matters here: the view fields must be filled before setUI dereferences them.
            findViewByIDs();
            eventGengeratOfControl();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Instant all global objects
     */
    private void instatition() {
        try {
            // getActivity is non-null at this point because onCreateView only runs while the
            // fragment is attached.
            globleInterfaceImple = new GlobleInterfaceImple();
            futBolMaxCommonSessions = new FutBolMaxCommonSessions(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Find all views by IDs from xml
     */

    @SuppressLint("SetJavaScriptEnabled")
    private void findViewByIDs() {
        try {

            btn_all_photoes = (Button) view_parent.findViewById(R.id.profile_photo_all_photo);
            btn_my_photoes = (Button) view_parent.findViewById(R.id.profile_photo_my_photo);
            btn_add_album = (Button) view_parent.findViewById(R.id.profile_photo_add_album);

            linear_all_photoes = (LinearLayout) view_parent.findViewById(R.id.profile_photo_all_photo_layout);
            linear_my_photoes = (LinearLayout) view_parent.findViewById(R.id.profile_photo_my_photo_layout);
            linear_add_album = (LinearLayout) view_parent.findViewById(R.id.profile_photo_add_album_layout);

            listview_all_phoes = (ListView) view_parent.findViewById(R.id.profile_photo_all_photo_listview);
            listview_my_photo = (ListView) view_parent.findViewById(R.id.profile_photo_my_photo_listview);

            edt_add_album_name = (EditText) view_parent.findViewById(R.id.profile_photo_add_album_name);
            edt_add_album_address = (EditText) view_parent.findViewById(R.id.profile_photo_add_album_address);
            edt_add_album_desc = (EditText) view_parent.findViewById(R.id.profile_photo_add_album_desc);

            spnr_add_album_who_can_see = (Spinner) view_parent.findViewById(R.id.spinner_profile_add_album_who_can_see);
            relative_open_spinner_who_can_see = (RelativeLayout) view_parent.findViewById(R.id.relative_open_spinner_profile_add_album_who_can_see);

            btn_add_album_create = (Button) view_parent.findViewById(R.id.profile_photo_add_album_create);
            btn_add_album_cancel = (Button) view_parent.findViewById(R.id.profile_photo_add_album_cancel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setUI() {
        try {

            // The spinner position follows this order: 0 is Public, 1 is Only Me, 2 is Only
            // Friends. The list is emptied first, so a later call does not add them again.
            arrayList_spinner_who_can_see.clear();
            arrayList_spinner_who_can_see.add("Public");
            arrayList_spinner_who_can_see.add("Only Me");
            arrayList_spinner_who_can_see.add("Only Friends");

            ArrayAdapter<String> adapter_state_who_can_see = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, arrayList_spinner_who_can_see);
            adapter_state_who_can_see.setDropDownViewResource(R.layout.spinner_item);
            spnr_add_album_who_can_see.setAdapter(adapter_state_who_can_see);

            // The surrounding layout forwards taps to the spinner, so tapping anywhere in the row
            // opens the dropdown.
            relative_open_spinner_who_can_see.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        spnr_add_album_who_can_see.performClick();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Each tab listener activates its own button and panel and deactivates the other two
            // pairs, so exactly one panel is visible. For example, tapping "My photos" turns "All
            // photos" and "Add album" silver and sets their panels to GONE, and colors "My photos"
            // and shows its panel.
            btn_all_photoes.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    displayActivitButton(btn_all_photoes, linear_all_photoes);
                    displayDeAciteButtons(btn_my_photoes, linear_my_photoes);
                    displayDeAciteButtons(btn_add_album, linear_add_album);
                }
            });

            btn_my_photoes.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    displayDeAciteButtons(btn_all_photoes, linear_all_photoes);
                    displayActivitButton(btn_my_photoes, linear_my_photoes);
                    displayDeAciteButtons(btn_add_album, linear_add_album);
                }
            });

            btn_add_album.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    displayDeAciteButtons(btn_all_photoes, linear_all_photoes);
                    displayDeAciteButtons(btn_my_photoes, linear_my_photoes);
                    displayActivitButton(btn_add_album, linear_add_album);
                }
            });

            btn_add_album_cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Cancel clears the three album fields, then switches to the "My photos" tab
                    // rather than the "All photos" tab.
                    edt_add_album_name.setText(null);
                    edt_add_album_address.setText(null);
                    edt_add_album_desc.setText(null);
                    displayDeAciteButtons(btn_all_photoes, linear_all_photoes);
                    displayActivitButton(btn_my_photoes, linear_my_photoes);
                    displayDeAciteButtons(btn_add_album, linear_add_album);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a missing color resource is caught here; any other exception, for example from a null
     * activity, goes to the calling listener.
     */
    private void displayDeAciteButtons(Button btn_deactivie, LinearLayout linear_deactive_ll) {
        try {
            btn_deactivie.setTextColor(getActivity().getResources().getColor(R.color.silver));
            // GONE also removes the panel from layout, so the visible panel takes its space.
            linear_deactive_ll.setVisibility(View.GONE);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    private void displayActivitButton(Button btn_active_button, LinearLayout linear_active_ll) {
        try {
            btn_active_button.setTextColor(getActivity().getResources().getColor(R.color.profile_name_text_color));
            linear_active_ll.setVisibility(View.VISIBLE);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /*
     * Genetrat events of different controls
     */
    private void eventGengeratOfControl() {
        try {
            // The only wiring step here is setUI; this wrapper adds another catch around it.
            setUI();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*
    Get  Articles  by ID
     */
    public class GetProfileContent extends AsyncTask<String, String, String> {

        /**
         * The field has the same name as its type; inside this class the name refers to the field
         * wherever a value is used.
         */
        LoadingDialog LoadingDialog;
        Dialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                // Reads the device size from the session object, so instatition must have run
                // before the task starts.
                LoadingDialog = new LoadingDialog(getActivity(),futBolMaxCommonSessions.getDeviceWidth(), futBolMaxCommonSessions.getDeviceHeight());
                dialog = LoadingDialog.getDialog();
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected String doInBackground(String... params) {
            // Stays null when the call throws, which onPostExecute then treats the same as no
            // data.
            String login_responce = null;
            try {
                // The params passed to execute are not read; the category comes from the session
                // instead.
                login_responce = globleInterfaceImple.getArticleByID(futBolMaxCommonSessions.getSelectedcategory());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return login_responce;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // The dialog is dismissed before the result is checked, so it closes on both the
            // success and the failure path.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            try {
                // Three replies count as no data: null, an empty string and the literal text
                // "null". For example, a reply of "null" leads to the data_not_found toast.
                if (result != null && !result.equals("") && !result.equals("null")) {
                    // Running setUI again is harmless for the spinner because clear() keeps its
                    // list at three entries; the listeners are simply replaced.
                    setUI();
                } else {
                    globleInterfaceImple.customTostDialog(getActivity(), getResources().getString(R.string.data_not_found));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
