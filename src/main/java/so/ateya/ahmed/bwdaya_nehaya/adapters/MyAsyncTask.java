/*
 * Opens the database once on a background thread, so that creating it does not block the main
 * thread, then reports to the callback on the main thread. doInBackground returns either DBNAME or
 * the exception's message and records which one in failed. onPostExecute then picks onSuccess or
 * onError from that flag. The callback must be set before the task finishes, or the result is
 * dropped.
 */
package so.ateya.ahmed.bwdaya_nehaya.adapters;

import android.content.Context;
import android.os.AsyncTask;

import so.ateya.ahmed.bwdaya_nehaya.database.DatabaseHelper;

/**
 * Opens the database off the main thread, then tells its callback on the main thread whether it
 * could: onSuccess, or onError with the error's message.
 */
public class MyAsyncTask extends AsyncTask<Void, Void, String> {

    public interface MyAsyncCallBack {
        void onSuccess(String message);

        void onError(String message);
    }

    private final Context context;
    private MyAsyncCallBack mCallBack;
    private boolean failed;

    public MyAsyncTask(Context context) {
        // Only the application context is kept, so the task holds no activity while it runs.
        this.context = context.getApplicationContext();
    }

    public void setmCallBack(MyAsyncCallBack callBack) {
        this.mCallBack = callBack;
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            DatabaseHelper helper = new DatabaseHelper(context);
            helper.getReadableDatabase();
            helper.close();
            return DatabaseHelper.DBNAME;
        } catch (Exception e) {
            failed = true;
            // An exception without a message yields null, and onError then receives null.
            return e.getMessage();
        }
    }

    @Override
    protected void onPostExecute(String message) {
        if (mCallBack == null) {
            return;
        }
        if (failed) {
            mCallBack.onError(message);
        } else {
            mCallBack.onSuccess(message);
        }
    }
}
