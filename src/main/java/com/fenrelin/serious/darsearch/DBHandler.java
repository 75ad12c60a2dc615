/*
 * Gives access to a prepackaged SQLite database, opened through SQLiteAssetHelper under the name
 * "searchdar" with schema version 9. The matcher table links a service_id to a place_id, so most
 * lookups go from a service, through its matcher rows, to places rows fetched one at a time by
 * getPlace. Methods either return a raw Cursor, which the caller must close, or build lists and
 * strings from cursors that they close themselves. insertSehemu is the only method that writes,
 * and it closes the database handle afterwards; every method fetches the handle again through
 * getWritableDatabase, which reopens it.
 */
package com.fenrelin.serious.darsearch;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.Locale;

public class DBHandler extends SQLiteAssetHelper{
	public Context context;
	public String language;
	public DBHandler(Context AppContext) {
		super(AppContext, "searchdar", null, 9);
		context=AppContext;
		//Retrieve current language as String Value
		Locale locale=Locale.getDefault();
		// The language is read once, from the default locale at construction time, so later locale
		// changes do not reach an existing instance.
		language=locale.getLanguage();
	}



	//Database Constants
	public static String ID_COLUMN="_id";
	public static String MTAA_COLUMN="mtaa";
	public static String NAME_COLUMN="location_name";
	public static String SERVICES_COLUMN="services_provided";
	public static String LONGITUDE_COLUMN="longitude";
	public static String LATITUDE_COLUMN="latitude";

	String[] SOME_COLUMNS={NAME_COLUMN,MTAA_COLUMN,SERVICES_COLUMN,
			LONGITUDE_COLUMN,LATITUDE_COLUMN};

	// This section retrieves allparent services from the database
	public Cursor getAllParents(){
		// The caller owns the returned cursor and must close it; rows are sorted by parent_name1.
		String[] cols={ID_COLUMN,"parent_name1","parent_name2"};
		SQLiteDatabase db=this.getWritableDatabase();
		return db.query("parents", cols, null, null, null, null, "parent_name1");
	}


	//Retrieves the temporary locations saved by the user
	public Cursor getMyPlaces() {
		SQLiteDatabase db=this.getWritableDatabase();
		// Null columns select every column of temp_locations, the table that insertSehemu fills.
		return db.query("temp_locations", null, null, null, null, null, NAME_COLUMN);
	}

	public ArrayList<Place> getBalozi(){
		int service_id=318; //Service id for balozi wema
		// Adds one getPlace result per matcher row for the fixed service id. A place_id with no
		// places row gives null, and that null goes into the list as is, whereas getPlaces skips
		// nulls.
		ArrayList<Place> lpwb=new ArrayList<Place>();
		String[] strs={""+service_id};
		String[] cols={"place_id"};
		SQLiteDatabase db=this.getWritableDatabase();
		Cursor cursor=db.query("matcher", cols, "service_id=?", strs, null, null, null);
		//Checks if an entry was found
		if(cursor.moveToFirst()) {
			// moveToFirst handles the first row and the loop handles the rest; an empty result
			// leaves the list empty.
			lpwb.add(getPlace(cursor.getInt(0)));
			while(cursor.moveToNext()){	
				lpwb.add(getPlace(cursor.getInt(0)));
			}
		}

		cursor.close();
		return lpwb;

	}
	public ArrayList<Place> getWizara(){
		// Same lookup as getBalozi, using a different fixed service id.
		int service_id=319; //Service id for wizara
		ArrayList<Place> lpwz=new ArrayList<Place>();
		String[] strs={""+service_id};
		String[] cols={"place_id"};
		SQLiteDatabase db=this.getWritableDatabase();
		Cursor cursor=db.query("matcher", cols, "service_id=?", strs, null, null, null);
		if(cursor.moveToFirst()){
			lpwz.add(getPlace(cursor.getInt(0)));
			while(cursor.moveToNext()){
				lpwz.add(getPlace(cursor.getInt(0)));
			}
		}
		cursor.close();
		return lpwz;
	}

	// Returns the service names belonging to
	//a particular category as a list of examples
	//THIS METHOD RETRIEVES SAMPLE SERVICE DESCRIPTION
	//NOT THE ACTUAL DESCRIPTION
	public String getCategoryDescription(int serviceID){
		String examples="no known examples";
		String[] cols={ID_COLUMN,"service_name1"};
		String where="parent_id=?";
		String[] strings={String.valueOf(serviceID)};
		String orderby="_id";
		String limit="20";
		SQLiteDatabase db=this.getWritableDatabase();
		// A distinct query capped at 20 rows and ordered by _id; because _id is among the columns,
		// DISTINCT only drops rows that are duplicated entirely.
		Cursor cursor=db.query(true, "services", cols, where, strings, 
				null, null, orderby, limit);
		int count=cursor.getCount();
		if(count>0){
			examples="";
			while(cursor.moveToNext()){
				String tempItem=cursor.getString(1);
				// Every name is followed by a comma, so the names a and b give "a,b," with a
				// trailing comma, while zero rows keep the fallback text.
				examples+=tempItem+",";
			}
		}

		cursor.close();
		return examples;
	}

	public String getCategoryDescription(int serviceID,String name2){
		// Reads service_name2 instead of service_name1; otherwise it behaves like the one-argument
		// overload, apart from the capital letter in its fallback text.
		String examples="No known examples";
		String[] cols={ID_COLUMN,"service_name2"};
		String where="parent_id=?";
		String[]  strings={String.valueOf(serviceID)};
		String orderby="_id";
		String limit="20";
		SQLiteDatabase db=this.getWritableDatabase();
		Cursor cursor=db.query(true, "services", cols, where, strings, 
				null, null, orderby, limit);
		int count=cursor.getCount();
		if(count>0){
			examples="";
			while(cursor.moveToNext()){
				String tempItem=cursor.getString(1);
				examples+=tempItem+",";
			}
		}

		cursor.close();
		return examples;
	}


	public String getServiceDescription(int serviceID){
		String noExamples=context.getResources()
				.getString(R.string.no_example);
		// The fallback comes from the no_example string resource, so it follows the app's current
		// locale. At most 10 item_name1 values are joined, each followed by a comma.
		String examples=noExamples;
		String[] cols={ID_COLUMN,"item_name1"};
		String where="service_id=?";
		String[] strings={String.valueOf(serviceID)};
		String orderby="_id";
		String limit="10";
		SQLiteDatabase db=this.getWritableDatabase();
		Cursor cursor=db.query(true, "items", cols, where, strings, 
				null, null, orderby, limit);
		int count=cursor.getCount();
		if(count>0){
			examples="";
			while(cursor.moveToNext()){
				String tempItem=cursor.getString(1);
				examples+=tempItem+",";
			}
		}

		cursor.close();
		return examples;
	}


	//This Handles Details of Parent Services
	public ArrayList<Carrier> getCategories(){
		ArrayList<Carrier> lp=new ArrayList<Carrier>();
		Cursor cursor;
		Carrier p;
		String[] cols={ID_COLUMN,"parent_name1","parent_name2"};
		SQLiteDatabase db=this.getWritableDatabase();
		// No ORDER BY, unlike getAllParents, so Carriers come back in table order, each with an
		// empty description.
		cursor=db.query("parents", cols, null, null, null, null, null);
		while(cursor.moveToNext()) {
			p=new Carrier(cursor.getString(1),cursor.getString(2),cursor.getInt(0),"");
			lp.add(p);
		}
		cursor.close();
		return lp;

	}







	//Searches services whose names contain the given text
	public Cursor search(String name_like) {
		// The same %text% pattern is bound to all four placeholders, so a row matches when any of
		// the four name columns contains the text. For example, "ban" matches "Bank", because
		// SQLite LIKE ignores ASCII case by default. A % or _ in the input acts as a wildcard.
		String[] args={"%"+name_like+
				"%","%"+name_like+"%","%"+name_like+"%",
				"%"+name_like+"%"};
		String p1="service_name1 LIKE ?";
		String p2="service_name2 LIKE ?";
		String p3="service_name3 LIKE ?";
		String p4="service_name4 LIKE ?";
		String selection=p1+" OR "+p2+" OR "+p3+" OR "+p4;
		SQLiteDatabase db=this.getWritableDatabase();
		return db.query("services", null, selection, args, null, null, "service_name1");
	}

	//This Handles Details of All Services
	public Cursor getAllServices(){
		String[] cols={ID_COLUMN,"service_name1","service_name2"};
		SQLiteDatabase db=this.getWritableDatabase();
		// The caller must close the returned cursor.
		return db.query("services", cols, null, null, null, null, "service_name1");
	}



	public String[] getMitaaArray(int service_id,double radius) {
		// The array always starts with the all-places label and a radius label; for radius 1.5 the
		// second entry is the where string followed by "(1.5)km". After those come the distinct
		// mtaa values of places offering the service, in matcher row order.
		ArrayList<String> mitaa_list=new ArrayList<String>();
		mitaa_list.add(context.getResources()
				.getString(R.string.all_places));
		mitaa_list.add(context.getResources()
				.getString(R.string.where)+"("+radius+")km");
		//Get Places Where this service is available
		String[] sels={""+service_id};
		String[] cols={"place_id"};
		SQLiteDatabase db=this.getWritableDatabase();
		Cursor cursor=db.query("matcher", cols, "service_id=?", sels, null, null, null, null);
		while(cursor.moveToNext()){
			//check if mtaa array has that place
			if(!mitaa_list.contains(getMtaaForID(cursor.getInt(0)))) {
				mitaa_list.add(getMtaaForID(cursor.getInt(0)));
			}
		}
		cursor.close();
		String[] mitaa=new String[mitaa_list.size()];

		for(int i=0;i<mitaa_list.size();i++){
			mitaa[i]=mitaa_list.get(i);
		}

		return mitaa;

	}
	//Gets Mtaa for the given place_id
	public String getMtaaForID(int place_id){
		SQLiteDatabase db=this.getWritableDatabase();
		// Stays "" when no places row has this _id.
		String mtaa="";
		//Get the mtaa For the given place_id
		String[] cols={"mtaa"};
		String[] strs={""+place_id};
		Cursor cursor=db.query("places", cols, "_id=?", strs, null, null, null, null);
		if(cursor.moveToFirst()){
			//Get the mtaa String
			mtaa=cursor.getString(0);
		}
		cursor.close();
		return mtaa;
	}
	//This method fetches the services in a given group
	public ArrayList<Carrier> getServices(int parent_id){
		ArrayList<Carrier> ls=new ArrayList<Carrier>();
		String[] cols={ID_COLUMN,"service_name1","service_name2"};
		String[] sels={String.valueOf(parent_id)};
		SQLiteDatabase db=this.getWritableDatabase();
		Cursor cursor=db.query("services", cols,"parent_id=?", sels, null, null, ID_COLUMN);
		Carrier s;
		while(cursor.moveToNext()){
			// Both names get the service's matcher row count appended, e.g. "Name(3)". The count
			// is queried separately for each name, which costs two extra queries per service.
			s=new Carrier(cursor.getString(1)
					+"("+getNoOfPlacesWithService(cursor.getInt(0))+")"
					, cursor.getString(2)+"("+
					getNoOfPlacesWithService(cursor.getInt(0))+")", 
					cursor.getInt(0), "");
			ls.add(s);
		}
		cursor.close();
		return ls;
	}




	//Returns Place with given PlaceID
	//Returns null if the place is not found
	public Place getPlace(int placeID){
		Place place=null;
		Cursor cursor;
		SQLiteDatabase db=this.getWritableDatabase();
		String[] strs={String.valueOf(placeID)};
		cursor=db.query("places", null,"_id=?", strs, null, null, null);
		if(cursor.moveToFirst()){
			// Columns are read by position (0 id, 1 and 2 strings, 3 and 4 doubles), so the result
			// depends on the column order of the places table.
			place=new Place(cursor.getInt(0),cursor.getString(1),
					cursor.getString(2),cursor.getDouble(3),
					cursor.getDouble(4));
		}
		cursor.close();
		return place;
	}


	//This section is for insertions of temporary locations
	public void insertSehemu(Sehemu name) {
		SQLiteDatabase db=this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(NAME_COLUMN, name.getName());
		values.put(MTAA_COLUMN, name.getMtaa());
		values.put(SERVICES_COLUMN, name.getServicesProvided());
		values.put(LATITUDE_COLUMN, name.getLatitude());
		values.put(LONGITUDE_COLUMN, name.getLongitude());
		// Inserting Row
		db.insert("temp_locations", null, values);
		// Closes the handle after the insert; later calls get it back through getWritableDatabase.
		db.close(); 
		// Closing database connection
	}

	//Returns Place with given PlaceID
	//Returns null if the place is not found
	public Place getPlace(int placeID,String mtaa){
		Place place=null;
		Cursor cursor;
		SQLiteDatabase db=this.getWritableDatabase();
		String[] strs={String.valueOf(placeID),mtaa};
		// Returns a place only when both the id and an exact mtaa match hold; otherwise the result
		// is null.
		cursor=db.query("places", null,"_id=? and "+MTAA_COLUMN+"=?", strs, null, null, null);
		if(cursor.moveToFirst()){
			place=new Place(cursor.getInt(0),cursor.getString(1),
					cursor.getString(2),cursor.getDouble(3),
					cursor.getDouble(4));
		}
		cursor.close();
		return place;
	}	

	//Gets Place with  the given
	//service ID
	public ArrayList<Place> getPlaces(int service_id){
		ArrayList<Place> lp=new ArrayList<>();
		Place p = null;
		String[] strs={String.valueOf(service_id)};
		SQLiteDatabase db=this.getWritableDatabase();
		Cursor cursor=db.query("matcher", null,"service_id=?", strs, null, null, null);
		//If matches exist
		if(cursor.moveToFirst()) {

			// Reads place_id from column index 2 of a select-all matcher query, so this depends on
			// matcher's third column holding place_id. Places missing from the places table are
			// skipped.
			p=getPlace(cursor.getInt(2));
			//If no null pointing was done
			if(p!=null) {
				lp.add(p);
			}
			while(cursor.moveToNext()){

				p=getPlace(cursor.getInt(2));
				if(p!=null) {
					lp.add(p);
				}
			}
		}
		cursor.close();
		return lp;		

	}


	//Gets Places with the given
	//service ID in the given mtaa
	public ArrayList<Place> getPlaces(int service_id,String mtaa){
		ArrayList<Place> lp=new ArrayList<>();
		Place p = null;
		String[] strs={String.valueOf(service_id)};
		SQLiteDatabase db=this.getWritableDatabase();
		Cursor cursor=db.query("matcher", null,"service_id=?", strs, null, null, null);
		//If matches exist
		if(cursor.moveToFirst()) {

			// The mtaa filter is applied per place through getPlace(id, mtaa), so there is still
			// one query per matcher row.
			p=getPlace(cursor.getInt(2),mtaa);
			if(p!=null) {
				lp.add(p);
			}
			while(cursor.moveToNext()){

				p=getPlace(cursor.getInt(2),mtaa);
				if(p!=null) {
					lp.add(p);
				}
			}
		}
		cursor.close();
		return lp;
	}


	//Returns the number of places offering the given service
	public int getNoOfPlacesWithService(int service_id){
		SQLiteDatabase db=this.getWritableDatabase();
		String[] strs={String.valueOf(service_id)};
		int count=0;	
		Cursor cursor=db.query("matcher", null,"service_id=?", strs, null, null, null);
		// Counts matcher rows, so a place linked twice to the same service is counted twice.
		count=cursor.getCount();
		cursor.close();
		return count;
	}

	public Cursor getActualPlaces(){
		// Note the column order: latitude comes before longitude. The caller must close the
		// cursor.
		String[] cols={"_id","place_name","latitude","longitude"};
		SQLiteDatabase db=getWritableDatabase();
		return db.query("places", cols, null, null, null, null, "place_name");

	}
}
