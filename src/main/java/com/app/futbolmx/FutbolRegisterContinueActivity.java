/*
 * Completes registration by collecting favorite team, state, gender and country, then sending
 * these to the server together with the first screen's fields and, on success, opening the home
 * screen. onCreate creates the helpers, reads connectivity once and starts GetCountryList. The
 * views are looked up and the listeners attached only when that task finishes, so the form
 * responds to taps only after the country list has loaded or failed. Register runs the request off
 * the main thread and, on a "true_responce" reply, closes this screen, the login screen and the
 * first registration screen. Country names are shown in lists, and their ids are looked up by name
 * for the request.
 */
package com.app.futbolmx;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.beans.CountryBean;
import com.app.futbolmxnew.R;
import com.app.interfaceImple.GlobleInterfaceImple;
import com.app.interfaceImple.LoginInterfaceImple;
import com.app.utility.ConnectionDetector;
import com.app.utility.FutBolMaxCommonSessions;
import com.app.utility.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FutbolRegisterContinueActivity extends Activity {
	LoginInterfaceImple<?> loginInterfaceImple=null;
	GlobleInterfaceImple globleInterfaceImple=null;
	Button button_finish=null;
	Button button_cancel=null;
	EditText editText_favorite_team=null;
	EditText editText_state=null;
	LinearLayout linearLayout_gender=null;
	LinearLayout linearLayout_contry=null;
	TextView textView_gender=null;
	TextView textview_contry=null;
	Dialog listDialog=null;
	/**
	 * Read once in instatition; the Finish button uses this value, and it is not checked again
	 * later.
	 */
	Boolean isInternetPresent=false;
	ConnectionDetector cd=null;
	ArrayList<CountryBean> arrayList_cCountryBeans=new ArrayList<CountryBean>();
	FutBolMaxCommonSessions futBolMaxCommonSessions=null;
	/**
	 * Id sent with the registration; it is set from the first country once the list loads, then
	 * from each pick in the country dialog.
	 */
	String country_id=null;
	/**
	 * Maps a country name to its id; with two countries of the same name the later id wins, while
	 * arrayList_countries keeps both names.
	 */
	HashMap<String, String> hashMap_counties=new HashMap<String, String>();
	/**
	 * Country names in the order the server returned them; the same list backs the country dialog,
	 * so a row position indexes it directly.
	 */
	ArrayList<String> arrayList_countries=new ArrayList<String>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			setContentView(R.layout.activity_futbol_continue_register);
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			instatition();
			new GetCountryList().execute();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void instatition() {
		try {
			loginInterfaceImple=new LoginInterfaceImple();
			globleInterfaceImple=new GlobleInterfaceImple();
			futBolMaxCommonSessions=new FutBolMaxCommonSessions(this);
			cd = new ConnectionDetector(getApplicationContext());
			isInternetPresent = cd.isConnectingToInternet();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void findViewByIDs() {
		try {
			editText_favorite_team=(EditText) findViewById(R.id.editText_register_favorite_team_name);
			editText_state=(EditText) findViewById(R.id.editText_register_state);
			textview_contry=(TextView) findViewById(R.id.textviewt_contryname);
			textView_gender=(TextView) findViewById(R.id.textview_gender_name); 
			button_finish=(Button) findViewById(R.id.button_finish);
			button_cancel=(Button) findViewById(R.id.button_cancel);
			linearLayout_gender=(LinearLayout) findViewById(R.id.linerlayout_gender);
			linearLayout_contry=(LinearLayout) findViewById(R.id.linerlayout_contry);
			// The initial label is the first entry, whose id is sent until another is picked. With
			// no countries, get throws here; it is caught after all views have already been found.
			textview_contry.setText(arrayList_countries.get(0));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showGenderDialog() {
		try {
			// listDialog is shared with the country dialog, and each item listener dismisses
			// whichever dialog was created last.
			listDialog=new Dialog(this);
			listDialog.setTitle(getResources().getString(R.string.select_gender));
			LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View v = li.inflate(R.layout.dialog_list_screen, null, false);
			listDialog.setContentView(v);
			listDialog.setCancelable(true);
			ListView list = (ListView) listDialog.findViewById(R.id.listview);
			final List<String> val=new ArrayList<String>();
			val.add(getResources().getString(R.string.male));
			val.add(getResources().getString(R.string.female));
			list.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0,
						View arg1, int pos, long arg3) {
					// The gender sent is this label text; if nothing is picked, whatever text the
					// view already holds is sent.
					textView_gender.setText(val.get(pos).toString());
					listDialog.dismiss();
				}
			});
			list.setAdapter(new ArrayAdapter(this, R.layout.single_raw_dialog,val));
			listDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showCountryDialog() {
		try {
			listDialog=new Dialog(this);
			listDialog.setTitle(getResources().getString(R.string.select_country));
			LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View v = li.inflate(R.layout.dialog_list_screen, null, false);
			listDialog.setContentView(v);
			listDialog.setCancelable(true);
			ListView list = (ListView) listDialog.findViewById(R.id.listview);
			list.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0,
						View arg1, int pos, long arg3) {
					// pos is a row of the adapter built on arrayList_countries, so it picks the
					// name, and the map turns that name into the id to send.
					country_id=hashMap_counties.get(arrayList_countries.get(pos));
					textview_contry.setText(arrayList_countries.get(pos));
					listDialog.dismiss();
				}
			});
			list.setAdapter(new ArrayAdapter<String>(this, R.layout.single_raw_dialog,arrayList_countries));
			listDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void eventGengeratOfControl() {
		try {
			button_finish.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Connectivity is checked first, so with no connection none of the fields are
					// checked.
					if(isInternetPresent){
						if(editText_favorite_team.getText().toString().equals("")){
							globleInterfaceImple.customTostDialog(FutbolRegisterContinueActivity.this, getResources().getString(R.string.enter_favoirte_team));
						}else if(editText_state.getText().toString().equals("")){
							globleInterfaceImple.customTostDialog(FutbolRegisterContinueActivity.this, getResources().getString(R.string.enter_email_state));
						}else if(arrayList_countries.size()>=1){
							// A label that still shows the select_country prompt text counts as no
							// country chosen.
							if(textview_contry.getText().toString().equals(getResources().getString(R.string.select_country))){
								globleInterfaceImple.customTostDialog(FutbolRegisterContinueActivity.this, getResources().getString(R.string.enter_email_country));
							}else{
								new Register().execute();
							}
						}
					}else{
						globleInterfaceImple.customTostDialog(FutbolRegisterContinueActivity.this, getResources().getString(R.string.internet_connection));
					}
				}
			});
			button_cancel.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					finish();
				}
			});

			// Matches the first-entry label set in findViewByIDs, so an unchanged selection sends
			// the first country's id.
			if(arrayList_countries!=null && arrayList_countries.size()!=0){
				country_id=hashMap_counties.get(arrayList_countries.get(0));
			}
			linearLayout_contry.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					try {
						showCountryDialog();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});

			textview_contry.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					try {
						showCountryDialog();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			linearLayout_gender.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					try {
						showGenderDialog();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			textView_gender.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					try {
						showGenderDialog();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public class Register extends AsyncTask<String, String, String>{
		LoadingDialog LoadingDialog=null;Dialog dialog=null;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				// The loading dialog is sized from the device width and height kept in the
				// session.
				LoadingDialog=new LoadingDialog(FutbolRegisterContinueActivity.this, futBolMaxCommonSessions.getDeviceWidth(), futBolMaxCommonSessions.getDeviceHeight());
				dialog=LoadingDialog.getDialog();
				dialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		protected String doInBackground(String... params) {
			String login_responce=null;
			try {
				// The first screen's values are read from its static fields at the moment the
				// request runs, with filepath empty when no picture was chosen.
				login_responce= globleInterfaceImple.registerUser(FutbolRegisterActivity.filepath,FutbolRegisterActivity.editText_name.getText().toString(), FutbolRegisterActivity.editText_username.getText().toString(), FutbolRegisterActivity.editText_email.getText().toString(), FutbolRegisterActivity.editText_password.getText().toString(), textView_gender.getText().toString(), editText_favorite_team.getText().toString(), editText_state.getText().toString(), country_id);
			} catch (Exception e) { 
				e.printStackTrace();
			}
			// Null when the call throws, which onPostExecute reports as a failed registration.
			return login_responce;
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			try { 
				// Two marker strings mean failure and success; any other non-empty reply is shown
				// to the user as the message itself.
				if(result!=null && !result.equals("")){
					if(result.equals("false_responce")){
						globleInterfaceImple.customTostDialog(FutbolRegisterContinueActivity.this, getResources().getString(R.string.register_failed));
					}else if(result.equals("true_responce")){
						try {
							// This screen and both earlier ones, when they exist, are finished, so
							// they are not left beneath the home screen.
							finish();
							Intent intent=new Intent(FutbolRegisterContinueActivity.this,FutBolMaxHomeActivity.class);
							if(FutbolLoginActivity.futbolLoginActivity!=null)
								FutbolLoginActivity.futbolLoginActivity.finish();
							if(FutbolRegisterActivity.futbolRegisterActivity!=null)
								FutbolRegisterActivity.futbolRegisterActivity.finish();
							startActivity(intent);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}else{
						globleInterfaceImple.customTostDialog(FutbolRegisterContinueActivity.this, result);
					}
				}else{
					globleInterfaceImple.customTostDialog(FutbolRegisterContinueActivity.this, getResources().getString(R.string.register_failed));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	public class GetCountryList extends AsyncTask<String, String, ArrayList<CountryBean>>{
		LoadingDialog LoadingDialog=null;Dialog dialog=null;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				LoadingDialog=new LoadingDialog(FutbolRegisterContinueActivity.this, futBolMaxCommonSessions.getDeviceWidth(), futBolMaxCommonSessions.getDeviceHeight());
				dialog=LoadingDialog.getDialog();
				dialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		@Override
		protected ArrayList<CountryBean> doInBackground(String... sraing) {
			ArrayList<CountryBean> countryBeans=null;
			try {
				// Runs on a background thread, and names and ids are added to the shared lists
				// here before onPostExecute reads them on the main thread. If the call throws or
				// returns null, the rest of the loop is skipped, the lists keep what was added so
				// far, and null is returned.
				countryBeans=globleInterfaceImple.getCountryList(FutbolRegisterContinueActivity.this);
				for (int i = 0; i < countryBeans.size(); i++) {
					CountryBean countryBean=countryBeans.get(i);
					hashMap_counties.put(countryBean.getCountry_name(), countryBean.getCountry_id());
					arrayList_countries.add(countryBean.getCountry_name());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return countryBeans;
		}
		@Override
		protected void onPostExecute(ArrayList<CountryBean> result) {
			super.onPostExecute(result);
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			try {
				arrayList_cCountryBeans=result;
				// Views are looked up before listeners are attached because the listeners are set
				// on those views; both run here so the country label and the first id come from
				// the loaded list.
				findViewByIDs();
				eventGengeratOfControl();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
