/*
 * Shows a user's profile details (gender, about-me text, state and country) and lets four of them
 * be changed and saved. The profile and a mode string arrive through the constructor and are read
 * back from the arguments in onCreateView. onViewCreated then binds the views, starts
 * GetCountryList and calls setUI right away, so setUI runs a second time when the country list
 * comes back. setUI fills the read-only fields from the profile and wires the back, edit and save
 * buttons, which switch the form between read-only and edit modes. Save sends the values through
 * UpdateUserData, and on success they are copied into the labels and into the shared ProfileBean.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.app.beans.CountryBean;
import com.app.beans.ProfileBean;
import com.app.futbolmx.BaseActivity;
import com.app.futbolmxnew.R;
import com.app.interfaceImple.GlobleInterfaceImple;
import com.app.utility.FutBolMaxCommonSessions;
import com.app.utility.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds the views, the country lists and the profile, which the button listeners and the three
 * background tasks below all share.
 */
@SuppressLint("ValidFragment")
public class ProfileAboutUsFragment extends Fragment {

	/**
	 * Helper for the network calls (country list, profile update, article) and the toast dialog.
	 * It is created in instatition, which onCreateView runs before any task can use it.
	 */
	GlobleInterfaceImple globleInterfaceImple = null;
	/**
	 * Session helper that supplies the device size for the loading dialogs and the selected
	 * category for the article request.
	 */
	FutBolMaxCommonSessions futBolMaxCommonSessions = null;
	/**
	 * Root view inflated in onCreateView; findViewByIDs looks up every child view inside it.
	 */
	View view_parent = null;

	/**
	 * The three buttons switch modes: edit shows save and hides itself, while save (and back, in
	 * edit mode) do the reverse.
	 */
	Button btn_back = null;
	Button btn_edit = null;
	Button btn_save = null;

	/**
	 * Read-only labels for gender and country. In edit mode they are hidden, and the spinners
	 * inside linear_gender and linear_country take their place.
	 */
	TextView txt_gender = null;
	TextView txt_country = null;

	Spinner spnr_gender = null;
	Spinner spnr_country = null;

	/**
	 * Tapping these wrappers opens the matching spinner through performClick. Their listeners are
	 * set only once edit has been pressed.
	 */
	RelativeLayout relative_open_spnr_gender = null;
	RelativeLayout relative_open_spnr_country = null;

	LinearLayout linear_gender = null;
	LinearLayout linear_country = null;

	/**
	 * Edit mode enables all ten of these fields, but save sends only about-me and state.
	 */
	EditText edt_birthdat = null;
	EditText edt_about_me = null;
	EditText edt_mobile_phone = null;
	EditText edt_land_phone = null;
	EditText edt_address = null;
	EditText edt_state = null;
	EditText edt_city = null;
	EditText edt_website = null;
	EditText edt_university = null;
	EditText edt_gratution_year = null;
	
	ProgressBar progressBar;

	/**
	 * Country list from GetCountryList. It is null until the task returns, and stays null if
	 * getCountryList returns null.
	 */
	ArrayList<CountryBean> arrayList_mCountryBeans;
	/**
	 * Gender choices. The list is cleared and refilled with MALE and FEMALE on each edit press, so
	 * repeated presses do not grow it.
	 */
	ArrayList<String> arrayList_spinner_gender = new ArrayList<String>();

	/**
	 * Mode string from the constructor. The value profile, in any case, shows back and edit; any
	 * other value hides all three buttons.
	 */
	String MyActivity = null;
	
	String country_id = null;

	ProfileBean mProfileBean;

	/**
	 * Maps country name to id; a repeated name keeps the id of its last occurrence.
	 */
	HashMap<String, String> hashMap_counties = new HashMap<String, String>();

	/**
	 * Parallel lists: the name and id at the same index belong to one country, because setUI adds
	 * both in the same loop step. Save uses the spinner position to pick the id, and
	 * UpdateUserData maps the id back to a name.
	 */
	ArrayList<String> arrayList_countries = new ArrayList<String>();
	ArrayList<String> arrayList_countries_id = new ArrayList<String>();

	/**
	 * Data is passed through the constructor, which keeps it in the arguments Bundle too; the
	 * ValidFragment lint check is suppressed for this constructor.
	 */
	@SuppressLint("ValidFragment")
	public ProfileAboutUsFragment(ProfileBean myProfileBean, String mActivity) {
		try {
			this.mProfileBean = myProfileBean;
			MyActivity = mActivity;
			// Kept in the arguments too: the system gives them back to the fragment it re-creates.
			Bundle arguments = new Bundle();
			arguments.putSerializable("profileBean", myProfileBean);
			arguments.putString("activity", mActivity);
			setArguments(arguments);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// The system re-creates the fragment (after a rotation or a restart) with this constructor.
	public ProfileAboutUsFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		try {
			// Read from the arguments rather than the fields, so a fragment re-created through the
			// empty constructor gets the same profile and mode.
			mProfileBean = (ProfileBean) getArguments().getSerializable("profileBean");
			MyActivity = getArguments().getString("activity");
			view_parent = inflater.inflate(R.layout.profile_about_screen,
					container, false);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The helpers must exist before onViewCreated starts GetCountryList, whose onPreExecute
		// reads the session for the dialog size.
		instatition();

		return view_parent;
	}

	@SuppressLint("NewApi")
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		try {
			// Resets the host activity's shared title view: it removes the icons and shows the
			// About heading.
			if (BaseActivity.textView_open_popup != null) {
				BaseActivity.textView_open_popup.setCompoundDrawablesWithIntrinsicBounds(
						0, 0, 0, 0);

				BaseActivity.textView_open_popup.setText(getResources().getString(
						R.string.home_about));
			}
			// Views must be bound before setUI touches them. The country task's result is
			// delivered on the UI thread only after this method returns, so the setUI call here
			// runs without countries, and onPostExecute runs it again.
			findViewByIDs();
			new GetCountryList().execute();

			eventGengeratOfControl();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void instatition() {
		try {
			globleInterfaceImple = new GlobleInterfaceImple();
			futBolMaxCommonSessions = new FutBolMaxCommonSessions(
					getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void findViewByIDs() {
		try {
			btn_back = (Button) view_parent
					.findViewById(R.id.profile_about_screen_back);
			btn_edit = (Button) view_parent
					.findViewById(R.id.profile_about_screen_edit);
			btn_save = (Button) view_parent
					.findViewById(R.id.profile_about_screen_save);
			
			if (MyActivity.equalsIgnoreCase("profile")) {
				btn_back.setVisibility(View.VISIBLE);
				btn_edit.setVisibility(View.VISIBLE);
			}else {
				btn_back.setVisibility(View.GONE);
				btn_edit.setVisibility(View.GONE);
				btn_save.setVisibility(View.GONE);
			}

			txt_gender = (TextView) view_parent
					.findViewById(R.id.profile_about_screen_gender);
			txt_country = (TextView) view_parent
					.findViewById(R.id.profile_about_screen_country);

			spnr_gender = (Spinner) view_parent
					.findViewById(R.id.spinner_profile_gender);
			spnr_country = (Spinner) view_parent
					.findViewById(R.id.spinner_profile_country);

			relative_open_spnr_gender = (RelativeLayout) view_parent
					.findViewById(R.id.relative_open_spinner_profile_gender);
			relative_open_spnr_country = (RelativeLayout) view_parent
					.findViewById(R.id.relative_open_spinner_profile_country);

			linear_gender = (LinearLayout) view_parent
					.findViewById(R.id.profile_about_screen_gender_ll);
			linear_country = (LinearLayout) view_parent
					.findViewById(R.id.profile_about_screen_country_ll);

			edt_birthdat = (EditText) view_parent
					.findViewById(R.id.profile_about_screen_birthdate);
			edt_about_me = (EditText) view_parent
					.findViewById(R.id.profile_about_screen_about_me);
			edt_mobile_phone = (EditText) view_parent
					.findViewById(R.id.profile_about_screen_mobile_phone);
			edt_land_phone = (EditText) view_parent
					.findViewById(R.id.profile_about_screen_land_phone);
			edt_address = (EditText) view_parent
					.findViewById(R.id.profile_about_screen_address);
			edt_state = (EditText) view_parent
					.findViewById(R.id.profile_about_screen_state);
			edt_city = (EditText) view_parent
					.findViewById(R.id.profile_about_screen_city);
			edt_website = (EditText) view_parent
					.findViewById(R.id.profile_about_screen_website);
			edt_university = (EditText) view_parent
					.findViewById(R.id.profile_about_screen_university);
			edt_gratution_year = (EditText) view_parent
					.findViewById(R.id.profile_about_screen_gratution_year);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the country lists from arrayList_mCountryBeans when present and shows the saved
	 * gender, about-me, state and country. A value that is null, empty or the text null in any
	 * case shows as empty. It then sets the three button listeners. Each call replaces the
	 * listeners and appends to the country lists.
	 */
	private void setUI() {
		try {
			
			// the country list arrives asynchronously and may not be loaded yet
			if (arrayList_mCountryBeans != null) {
				for (int i = 0; i < arrayList_mCountryBeans.size(); i++) {
					CountryBean countryBean = arrayList_mCountryBeans.get(i);

					hashMap_counties.put(countryBean.getCountry_name(),
							countryBean.getCountry_id());
					arrayList_countries.add(countryBean.getCountry_name());
					arrayList_countries_id.add(countryBean.getCountry_id());
				}
			}
			
			
			if (mProfileBean.getProfile_gender() != null
					&& !mProfileBean.getProfile_gender().equalsIgnoreCase("")
					&& !mProfileBean.getProfile_gender().equalsIgnoreCase(
							"null")) {
				txt_gender.setText(mProfileBean.getProfile_gender());
			} else {
				txt_gender.setText("");
			}
			if (mProfileBean.getProfile_about_me() != null
					&& !mProfileBean.getProfile_about_me().equalsIgnoreCase("")
					&& !mProfileBean.getProfile_about_me().equalsIgnoreCase(
							"null")) {
				edt_about_me.setText(mProfileBean.getProfile_about_me());
			} else {
				edt_about_me.setText("");
			}

			if (mProfileBean.getProfile_state() != null
					&& !mProfileBean.getProfile_state().equalsIgnoreCase("")
					&& !mProfileBean.getProfile_state().equalsIgnoreCase(
							"null")) {
				edt_state.setText(mProfileBean.getProfile_state());
			} else {
				edt_state.setText("");
			}

			if (mProfileBean.getProfile_country() != null
					&& !mProfileBean.getProfile_country().equalsIgnoreCase("")
					&& !mProfileBean.getProfile_country().equalsIgnoreCase(
							"null")) {
				txt_country.setText(mProfileBean.getProfile_country());
			} else {
				txt_country.setText("");
			}

			// In edit mode (save visible), back only returns the form to read-only and sends
			// nothing. In read-only mode it closes the host activity.
			btn_back.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (btn_save.getVisibility() == View.VISIBLE) {
						btn_save.setVisibility(View.GONE);
						btn_edit.setVisibility(View.VISIBLE);

						linear_gender.setVisibility(View.GONE);
						linear_country.setVisibility(View.GONE);

						txt_gender.setVisibility(View.VISIBLE);
						txt_country.setVisibility(View.VISIBLE);

						edt_birthdat.setEnabled(false);
						edt_about_me.setEnabled(false);
						edt_mobile_phone.setEnabled(false);
						edt_land_phone.setEnabled(false);
						edt_address.setEnabled(false);
						edt_state.setEnabled(false);
						edt_city.setEnabled(false);
						edt_website.setEnabled(false);
						edt_university.setEnabled(false);
						edt_gratution_year.setEnabled(false);
					} else {
						getActivity().finish();
					}

				}
			});

			// Switches to edit mode and rebuilds both spinner adapters from the current lists, so
			// countries loaded after the first edit press appear on the next one.
			btn_edit.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					btn_save.setVisibility(View.VISIBLE);
					btn_edit.setVisibility(View.GONE);

					linear_gender.setVisibility(View.VISIBLE);
					linear_country.setVisibility(View.VISIBLE);

					txt_gender.setVisibility(View.GONE);
					txt_country.setVisibility(View.GONE);

					edt_birthdat.setEnabled(true);
					edt_about_me.setEnabled(true);
					edt_mobile_phone.setEnabled(true);
					edt_land_phone.setEnabled(true);
					edt_address.setEnabled(true);
					edt_state.setEnabled(true);
					edt_city.setEnabled(true);
					edt_website.setEnabled(true);
					edt_university.setEnabled(true);
					edt_gratution_year.setEnabled(true);

					arrayList_spinner_gender.clear();
					arrayList_spinner_gender.add("MALE");
					arrayList_spinner_gender.add("FEMALE");

					ArrayAdapter<String> adapter_state_gender = new ArrayAdapter<String>(
							getActivity(), R.layout.spinner_item,
							arrayList_spinner_gender);
					adapter_state_gender
							.setDropDownViewResource(R.layout.spinner_item);
					// Selection example: a label of FEMALE gives index 1. An empty label or a
					// lowercase male gives -1, which Math.max turns into 0, so MALE is selected.
					spnr_gender.setAdapter(adapter_state_gender);
					// starts at the shown values, so a save keeps what is not changed
					spnr_gender.setSelection(Math.max(0, arrayList_spinner_gender.indexOf(txt_gender.getText().toString())));

					relative_open_spnr_gender
							.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									try {
										spnr_gender.performClick();
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							});

					ArrayAdapter<String> adapter_state_country = new ArrayAdapter<String>(
							getActivity(), R.layout.spinner_item,
							arrayList_countries);
					adapter_state_country
							.setDropDownViewResource(R.layout.spinner_item);
					spnr_country.setAdapter(adapter_state_country);
					// Same rule for country: a label not among the loaded names falls back to
					// position 0, as does an empty list.
					spnr_country.setSelection(Math.max(0, arrayList_countries.indexOf(txt_country.getText().toString())));

					relative_open_spnr_country
							.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									try {
										spnr_country.performClick();
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							});

				}
			});

			// Returns the form to read-only before the request starts, whatever its outcome. It
			// then reads gender from the spinner and about-me and state from the fields.
			btn_save.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					btn_save.setVisibility(View.GONE);
					btn_edit.setVisibility(View.VISIBLE);

					linear_gender.setVisibility(View.GONE);
					linear_country.setVisibility(View.GONE);

					txt_gender.setVisibility(View.VISIBLE);
					txt_country.setVisibility(View.VISIBLE);

					edt_birthdat.setEnabled(false);
					edt_about_me.setEnabled(false);
					edt_mobile_phone.setEnabled(false);
					edt_land_phone.setEnabled(false);
					edt_address.setEnabled(false);
					edt_state.setEnabled(false);
					edt_city.setEnabled(false);
					edt_website.setEnabled(false);
					edt_university.setEnabled(false);
					edt_gratution_year.setEnabled(false);

					String gender = spnr_gender.getSelectedItem().toString();
					String about_me = edt_about_me.getText().toString();
					String state = edt_state.getText().toString();
					int counry_position = spnr_country.getSelectedItemPosition();
					// With no country list (not loaded, or its load failed) no country is selected,
					// so there is none to send and nothing is saved.
					if (counry_position < 0) {
						globleInterfaceImple.customTostDialog(getActivity(),
								getResources().getString(R.string.profile_save_failed));
						return;
					}

					// The position picks the id at the same index of the parallel list, and the
					// id, not the name, is sent as the fourth argument. Example: with names [A, B]
					// and ids [7, 9], position 1 sends 9.
					String selectedcountry_id = arrayList_countries_id.get(counry_position);
					new UpdateUserData().execute(gender, about_me, state, selectedcountry_id);

				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only wraps setUI for the initial call from onViewCreated.
	 */
	private void eventGengeratOfControl() {
		try {
			setUI();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Loads the countries off the UI thread behind a loading dialog, then hands them to setUI,
	 * which fills the lists and installs the listeners again.
	 */
	public class GetCountryList extends
			AsyncTask<String, String, ArrayList<CountryBean>> {

		LoadingDialog LoadingDialog;
		Dialog dialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			LoadingDialog = new LoadingDialog(getActivity(),
					futBolMaxCommonSessions.getDeviceWidth(),
					futBolMaxCommonSessions.getDeviceHeight());
			dialog = LoadingDialog.getDialog();

			dialog.show();
		}

		@Override
		protected ArrayList<CountryBean> doInBackground(String... params) {

			// The field is assigned only in onPostExecute, on the UI thread.
			return globleInterfaceImple
					.getCountryList(getActivity());
		}

		@Override
		protected void onPostExecute(ArrayList<CountryBean> result) {
			super.onPostExecute(result);
			// The dialog is dismissed before setUI, so it closes even if filling the UI throws.
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}

			try {
				arrayList_mCountryBeans = new ArrayList<CountryBean>();
				// The result may be null; setUI then skips the country loop, and the country
				// spinner stays empty.
				arrayList_mCountryBeans = result;
				setUI();
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Sends gender, about-me, state and country id, in that parameter order, together with the
	 * logged-in id. On success it shows the values and stores them in the profile.
	 */
	public class UpdateUserData extends
	AsyncTask<String, String, Boolean> {

	LoadingDialog LoadingDialog;
	Dialog dialog;
	
	/**
	 * Copies of the sent values. They are set in doInBackground and read in onPostExecute, which
	 * runs on the UI thread after the background work ends.
	 */
	String country = null;
	String gender = null;
	String about_me = null;
	String state = null;
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		try {
			LoadingDialog = new LoadingDialog(getActivity(),
					futBolMaxCommonSessions.getDeviceWidth(),
					futBolMaxCommonSessions.getDeviceHeight());
			dialog = LoadingDialog.getDialog();

			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected Boolean doInBackground(String... params) {
		Boolean login_responce = null;
		try {
			country  = params[3];
			gender  = params[0];
			about_me  = params[1];
			state  = params[2];
			
			login_responce = globleInterfaceImple.updateProfileData(params[0],
					params[1], params[2], params[3], FutBolMaxCommonSessions.getloggedID());

		} catch (Exception e) {
			e.printStackTrace();
		}

		return login_responce;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);

		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}

		try {
			// No result (the call threw) counts as a failure.
			if (result != null && result) {
				
				btn_save.setVisibility(View.GONE);
				btn_edit.setVisibility(View.VISIBLE);

				linear_gender.setVisibility(View.GONE);
				linear_country.setVisibility(View.GONE);

				txt_gender.setVisibility(View.VISIBLE);
				txt_country.setVisibility(View.VISIBLE);

				
				// Example for the country lookup below: ids [7, 9] and names [A, B] with country 9
				// give index 1 and the label B.
				txt_gender.setText(gender);
				// country holds the id, so look up its position in the parallel id list
				txt_country.setText(arrayList_countries.get(arrayList_countries_id.indexOf(country)));
				edt_about_me.setText(about_me);
				edt_state.setText(state);
				// The profile keeps what was saved, so About opened again (or re-created) shows it
				// and a later save starts from it.
				mProfileBean.setProfile_gender(gender);
				mProfileBean.setProfile_about_me(about_me);
				mProfileBean.setProfile_state(state);
				// The name is taken from the label just set, so the profile stores the country
				// name, which setUI shows, rather than the id.
				mProfileBean.setProfile_country(txt_country.getText().toString());
				
				
				edt_about_me.setEnabled(false);
				edt_state.setEnabled(false);

			} else {
				// On failure the form stays read-only, as save left it, and shows the typed values
				// while the profile keeps the old ones.
				globleInterfaceImple.customTostDialog(getActivity(),
						getResources().getString(R.string.profile_save_failed));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

	/**
	 * Fetches the article for the session's selected category. When the reply is not null, not
	 * empty and not the text null, it reruns setUI; otherwise it shows the data-not-found toast.
	 */
	public class GetProfileContent extends AsyncTask<String, String, String> {

		LoadingDialog LoadingDialog;
		Dialog dialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			try {
				LoadingDialog = new LoadingDialog(getActivity(),
						futBolMaxCommonSessions.getDeviceWidth(),
						futBolMaxCommonSessions.getDeviceHeight());
				dialog = LoadingDialog.getDialog();

				dialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		protected String doInBackground(String... params) {
			String login_responce = null;
			try {

				// The selected category comes from the session helper, not from params, so execute
				// needs no arguments.
				login_responce = globleInterfaceImple
						.getArticleByID(futBolMaxCommonSessions
								.getSelectedcategory());

			} catch (Exception e) {
				e.printStackTrace();
			}

			return login_responce;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}

			try {
				// The reply is compared exactly here, so the text NULL in capitals counts as
				// content, unlike the case-insensitive checks in setUI.
				if (result != null && !result.equals("")
						&& !result.equals("null")) {
					setUI();
				} else {
					globleInterfaceImple.customTostDialog(getActivity(),
							getResources().getString(R.string.data_not_found));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
