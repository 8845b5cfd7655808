/*
 * Lists a category's pages with their titles and counts, and turns a row tap into a background
 * load of that page's messages. LoadMessages shows a progress dialog that cannot be dismissed. It
 * then reads the page's message ids, followed by the texts and favourite flags for those ids. When
 * the load completes it dismisses the dialog and starts AllMessages with the three lists as
 * string-array extras. The results travel between the background step and the completion step
 * through adapter fields.
 */
package com.soltetix.wishes.messageswishes;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows of a category's pages: title and message count. Tapping a row loads that page's messages on
 * a background task and opens AllMessages with them.
 */
class SubCategoryRecycerAdapter extends RecyclerView.Adapter<SubCategoryRecycerAdapter.MyViewHolder> {

    Context context;

    /**
     * Display lists supplied by SubCategory, matched by adapter position.
     */
    ArrayList<String> pg_id = new ArrayList<String>();
    ArrayList<String> sub = new ArrayList<String>();
    ArrayList<String> total = new ArrayList<String>();

    /**
     * Filled by the most recent LoadMessages run and read by its onPostExecute; each run replaces
     * all three lists.
     */
    ArrayList<String> msg_id = new ArrayList<String>();
    ArrayList<String> message = new ArrayList<String>();
    ArrayList<String> fav_id = new ArrayList<String>();

    /**
     * The dialog for the current load; every tap creates a new one.
     */
    ProgressDialog pDialog;

    public SubCategoryRecycerAdapter(SubCategory subCategory, ArrayList<String> pg_id, ArrayList<String> sub, ArrayList<String> total) {
        this.context = subCategory;
        this.pg_id = pg_id;
        this.sub = sub;
        this.total = total;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.subcategorylist, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int position) {

        // The title and the count are read at the same position, so sub and total must line up.
        myViewHolder.Title.setText(sub.get(position));
        myViewHolder.Total.setText(total.get(position));

        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts its own task, passing the page id for the tapped position.
                new LoadMessages().execute(pg_id.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return sub.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView Title, Total;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            Title = itemView.findViewById(R.id.txtTitle);
            Total = itemView.findViewById(R.id.txtTotal);
        }
    }

    /**
     * The task returns no value; its results are passed through the adapter fields instead, which
     * works because onPostExecute runs only after doInBackground has finished.
     */
    private class LoadMessages extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(context, R.style.Theme_MyDialog);
            pDialog.setMessage("Getting Data...");
            pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // The dialog cannot be cancelled, so the user cannot dismiss it while the messages are
            // loading.
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... args) {
            // Runs off the main thread; the database is opened and closed within this one call.
            DatabaseAccess databaseAccess = DatabaseAccess.getInstance(context);
            databaseAccess.open();
            // The message and favourite lists are both looked up from msg_id, in its order.
            msg_id = databaseAccess.getMessageID(args[0]);
            message = databaseAccess.getMessage(msg_id);
            fav_id = databaseAccess.getFavID(msg_id);
            databaseAccess.close();

            return null;
        }

        @Override
        public void onPostExecute(String result) {
            pDialog.dismiss();

            Intent intent = new Intent(context, AllMessages.class);
            // putStringArrayListExtra sends plain string-array lists, unlike the Serializable
            // extras that SubCategory receives.
            intent.putStringArrayListExtra("MSG_ID", msg_id);
            intent.putStringArrayListExtra("MESSAGE", message);
            intent.putStringArrayListExtra("FAVOURITE", fav_id);
            context.startActivity(intent);
        }
    }
}
