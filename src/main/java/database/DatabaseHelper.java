/*
 * Keeps invoice numbers, HSN lines and packaging details in three SQLite tables of one local
 * database, created in onCreate and dropped and rebuilt by onUpgrade. Each insert, modify and
 * delete method opens the writable database and works on one table through ContentValues or a
 * parameterised where clause. The packaging table stands alone. HSN rows are linked to invoice
 * rows only by equal goods_invoice_number text, which getJoinedData and hsnOfInvoice use to match
 * them. The column-name constants must stay equal to the literal column names written in the
 * create statements.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    // For Goods invoice number.
    public static final String DATABASE_NAME = "GoodsInvoice.db";
    /**
     * COL2 and HSNCOL2 hold the same name, so modifyHsnTableInvNum can use COL2 against the HSN
     * table.
     */
    public static final String TABLE_NAME = "invoice_table";
    public static final String COL1 = "ID";
    public static final String COL2 = "goods_invoice_number";
    public static final String COL3 = "goods_invoice_value";

    // For HSN Code.
    public static final String HSN_TABLE = "hsn_table";
    public static final String HSNCOL1 = "HSNID";
    public static final String HSNCOL2 = "goods_invoice_number";
    public static final String HSNCOL3 = "hsnCode";
    public static final String HSNCOL4 = "qtyUnit_pk";
    public static final String HSNCOL5 = "qtyUnit_desc";
    public static final String HSNCOL6 = "quantity";

    // For Packaging details.
    public static final String PACKAGING_TABLE = "packaging_table";
    /**
     * The packaging table's key column PACKAGING_ID has no constant; the modify and delete methods
     * write it out literally.
     */
    public static final String PACKAGE_PK = "pk";
    public static final String NO_OF_PACKAGES = "no_of_packages";
    public static final String PACKAGING_METHOD = "packaging_method";
    public static final String PRIVATE_MARK = "private_markers";
    public static final String ACTUAL_WEIGHT = "actual_weight";
    public static final String CHARGED_WEIGHT = "charged_weight";


    public DatabaseHelper(Context context) {
        // Version 1 is passed to SQLiteOpenHelper; raising this number makes it call onUpgrade on
        // devices that already have the file.
        super(context, DATABASE_NAME, null, 1);
    }

    /**
     * All columns are declared varchar(100), which SQLite stores as text without enforcing the
     * length, so values such as quantity and weights compare as strings.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // For Goods Invoice number.
        db.execSQL("create table " + TABLE_NAME + " (ID integer primary key autoincrement, goods_invoice_number varchar(100), goods_invoice_value varchar(100) ) ");

        // For HSN Code.
        db.execSQL("create table " + HSN_TABLE + " (HSNID integer primary key autoincrement, goods_invoice_number varchar(100), hsnCode varchar(100), qtyUnit_pk varchar(100), qtyUnit_desc varchar(100), quantity varchar(100) ) ");

        // For Packaging Details.
        db.execSQL("create table " + PACKAGING_TABLE + " (PACKAGING_ID integer primary key autoincrement, pk varchar(100), no_of_packages varchar(100), packaging_method varchar(100), private_markers varchar(100), actual_weight varchar(100), charged_weight varchar(100)) ");
    }

    // To Get Joined data of Invoice Table and HSN Table.
    public Cursor getJoinedData() {
        // The INNER JOIN leaves out invoices that have no HSN rows, and an invoice with three HSN
        // rows gives three result rows. SELECT * returns invoice_table columns first, then
        // hsn_table columns, so goods_invoice_number appears twice.
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("SELECT * FROM invoice_table INNER JOIN hsn_table ON invoice_table.goods_invoice_number = hsn_table.goods_invoice_number", null);
    }

    /**
     * Drops all three tables and recreates them empty, so every stored invoice, HSN and packaging
     * row is lost on a version change.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS "+HSN_TABLE);
        db.execSQL("DROP TABLE IF EXISTS "+PACKAGING_TABLE);
        onCreate(db);
    }

    // Inserting Invoice Number.
    public boolean insertdata(String goods_invoice_number, String goods_invoice_value) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL2, goods_invoice_number);
        contentValues.put(COL3, goods_invoice_value);
        // SQLiteDatabase.insert returns -1 when the row cannot be written, which becomes false
        // here; otherwise it returns the new row ID.
        long result = db.insert(TABLE_NAME, null, contentValues);
        if (result == -1)
            return false;
        else
            return true;
    }

    // Inserting HSN Details against an Invoice Number.
    public boolean hsnInsertdata(String goods_invoice_number, String hsnCode, String qtyUnit_pk, String qtyUnit_desc, String quantity) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(HSNCOL2, goods_invoice_number);
        contentValues.put(HSNCOL3, hsnCode);
        contentValues.put(HSNCOL4, qtyUnit_pk);
        contentValues.put(HSNCOL5, qtyUnit_desc);
        contentValues.put(HSNCOL6, quantity);
        long result = db.insert(HSN_TABLE, null, contentValues);
        if (result == -1)
            return false;
        else
            return true;
    }

    // Inserting Packaging Details.
    public boolean PackagingInsertdata(String pk, String no_of_packages, String packaging_method, String private_markers, String actual_weight, String charged_weight) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(PACKAGE_PK, pk);
        contentValues.put(NO_OF_PACKAGES, no_of_packages);
        contentValues.put(PACKAGING_METHOD, packaging_method);
        contentValues.put(PRIVATE_MARK, private_markers);
        contentValues.put(ACTUAL_WEIGHT, actual_weight);
        contentValues.put(CHARGED_WEIGHT, charged_weight);
        long result = db.insert(PACKAGING_TABLE, null, contentValues);
        if (result == -1)
            return false;
        else
            return true;
    }

    // Retreiving Packaging data from database.
    public Cursor getAllPackagingData() {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("select * from " + PACKAGING_TABLE, null);
    }

    // Retreiving first table data from database.
    public Cursor getAllData() {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("select * from " + TABLE_NAME, null);
    }

    /////////////To Modify the entries//////////////////////////
    public boolean modifydata(String i, String goods_invoice_number, String goods_invoice_value) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // ID is also written into the values, but with the same i used in the where clause, so the
        // row keeps its key.
        contentValues.put(COL1, i);
        contentValues.put(COL2, goods_invoice_number);
        contentValues.put(COL3, goods_invoice_value);
        // The count returned by update is dropped, so the method returns true even when no row has
        // this ID.
        db.update(TABLE_NAME, contentValues, "ID = ?", new String[]{i});
        return true;
    }

    // To Modify HSN Details against an Invoice Number.
    public boolean modifyhsndata(String i, String goods_invoice_number, String hsnCode, String qtyUnit_pk, String qtyUnit_desc, String quantity) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // Changing the invoice number here moves only this HSN row; the matching invoice row is
        // not touched.
        contentValues.put(HSNCOL2, goods_invoice_number);
        contentValues.put(HSNCOL3, hsnCode);
        contentValues.put(HSNCOL4, qtyUnit_pk);
        contentValues.put(HSNCOL5, qtyUnit_desc);
        contentValues.put(HSNCOL6, quantity);
        db.update(HSN_TABLE, contentValues, "HSNID = ?", new String[]{i});
        return true;
    }

    //  To Modify Packaging Details.
    public boolean modifyPackagingdata(String i, String no_of_packages, String packaging_method, String private_markers, String actual_weight, String charged_weight) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(NO_OF_PACKAGES, no_of_packages);
        contentValues.put(PACKAGING_METHOD, packaging_method);
        contentValues.put(PRIVATE_MARK, private_markers);
        contentValues.put(ACTUAL_WEIGHT, actual_weight);
        contentValues.put(CHARGED_WEIGHT, charged_weight);
        // The packaging pk column is not in the values, so it keeps the value it was inserted
        // with.
        db.update(PACKAGING_TABLE, contentValues, "PACKAGING_ID = ?", new String[]{i});
        return true;
    }

    // Delete Packaging Data from the database.
    public Integer deletePackagingData(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Returns the number of rows deleted, 0 when no row has that PACKAGING_ID.
        return db.delete(PACKAGING_TABLE, "PACKAGING_ID = ?", new String[]{id});
    }

    // For updating goods invoice number feild in HSN table
    public int modifyHsnTableInvNum(String selectedInv, String modInv) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL2, modInv);
        // Rewrites the invoice number on every HSN row that had selectedInv, so those lines still
        // join to the renamed invoice; the return value is the number of rows changed.
        return db.update(HSN_TABLE, contentValues, "goods_invoice_number = ?", new String[]{String.valueOf(selectedInv)});
    }

    // To Delete data from the First table(Invoice Table).
    public Integer deleteData(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Only the invoice row is removed; HSN rows with its invoice number stay in hsn_table and
        // stop showing in getJoinedData.
        return db.delete(TABLE_NAME, "ID = ?", new String[]{id});
    }

    // To Delete data from the Second table(HSN Table).
    public Integer hsnDeleteData(String hsn_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete(HSN_TABLE, "HSNID = ?", new String[]{hsn_id});
    }

    /////////////To Delete All the data /////////////////////
    public void deleteAllData() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes rows but keeps the table; with AUTOINCREMENT, SQLite does not reuse earlier IDs,
        // so new rows continue after the highest ID ever used.
        db.execSQL("delete from " + TABLE_NAME);
    }

    public void hsnDeleteAllData() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from " + HSN_TABLE);
    }

    public void packagingDeleteAllData() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from " + PACKAGING_TABLE);
    }

    /////////////// To get all HSN details /////////////////
    public Cursor hsnOfInvoice(String goods_invoice_number) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Exact match, so only the lines of this invoice number are returned.
        return db.rawQuery("SELECT * FROM " + HSN_TABLE + "  WHERE " + HSNCOL2 + " = ?", new String[]{String.valueOf(goods_invoice_number)});
    }

}
