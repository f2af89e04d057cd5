/*
 * Binds a list of M3UItem entries to RecyclerView rows that show each item's name, and turns taps
 * into ways of opening the item's URL. The owner replaces the list through update(). The rows only
 * show the new list once the RecyclerView re-reads the adapter, which MX does by setting the
 * adapter again. A tap shows an ad through Main2Activity, then a dialog that opens the URL in the
 * system default handler, in one of three specific browser packages, or in the in-app webActivity.
 * A long press offers to add the item to Main2Activity.favoriti1 and saves that whole list as JSON
 * under "favoriti1" in the "shared preferences" file.
 */
package com.elsaren.bracoiseka.bracoiseka;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.ItemHolder>  {
    /**
     * Refreshed from the "save" preferences every time a row view is created.
     */
    boolean grid;
    SharedPreferences prefs;
    /**
     * The list the rows are drawn from; update() stores the caller's list object itself, not a
     * copy.
     */
    private List<M3UItem> mItem = new ArrayList<>();
    /**
     * Replaced by a fresh copy of mItem every time onCreateViewHolder runs.
     */
    private List<M3UItem> mItemFull = new ArrayList<>();
    Context mContext;
    LayoutInflater mInflater;

    /**
     * The context is used to inflate rows, read preferences, build dialogs and start activities;
     * AlertDialog needs a context with a window, such as the activity MX passes in.
     */
    public PlaylistAdapter(final Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public PlaylistAdapter.ItemHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        this.prefs = mContext.getSharedPreferences("save", Context.MODE_PRIVATE);
        grid = this.prefs.getBoolean("grid", false);
        // Only the size of the list at that moment is copied; later calls to update() don't change
        // this copy until another view holder is created.
        mItemFull = new ArrayList<>(mItem);
        View view = this.mInflater.inflate(R.layout.redak, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final PlaylistAdapter.ItemHolder h, final int p) {
        // A null entry is skipped, so its row is not bound to anything new.
        M3UItem item = mItem.get(p);
        if (item != null) {
            h.update(item);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mItem == null ? 0 : mItem.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // All rows use the single layout inflated in onCreateViewHolder.
        return 0;
    }

    /**
     * Sends no change notice, so the caller must make the RecyclerView re-read the adapter for the
     * new items to appear.
     */
    void update(final List<M3UItem> ur) {
        this.mItem = ur;
    }

    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        TextView name;

        ImageView cImg;
        /**
         * Each holder looks up its own preferences and editor once, at construction; the editor
         * saves the favorites list on a long press.
         */
        final PackageManager pm = PlaylistAdapter.this.mContext.getPackageManager();
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("shared preferences",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor =sharedPreferences.edit();


        /**
         * The item chosen by the latest tap, dialog choice or long press on this holder.
         */
        M3UItem selectedItem;

        String pokaznoime;
        String link;
        int position;

        /**
         * The row view itself takes both click and long-click events; this holder handles both.
         */
        ItemHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
            name = view.findViewById(R.id.image_name);
        }


        /**
         * Any exception while setting the name is caught and ignored, which leaves the row's text
         * unchanged.
         */
        void update(M3UItem mi) {

            try {
                name.setText(mi.getItemName());

            }
            catch ( Exception e) {

            }
        }

        @Override
        public void onClick(View view1) {

            // The ad is requested on every tap, before the dialog is built.
            Main2Activity.showAd();

            // getLayoutPosition gives the row's index in the current layout, and that index is
            // used to look the item up in mItem.
            int position = getLayoutPosition(); // gets item position
            selectedItem = mItem.get(position);



            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle("Open " + selectedItem.getItemName() + " with:");
            builder.setItems(new CharSequence[]
                            {"Default browser", "Chrome", "Mozilla Firefox","Brave", "Internal browser"},
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            // The position is read again when an option is picked, because the
                            // holder can be rebound to another item while the dialog is open.
                            int position = getLayoutPosition(); // gets item position
                            selectedItem = mItem.get(position);




                            // which follows the order of the option array: 0 is the default
                            // handler, 1 to 3 are the three named browser packages, and 4 is
                            // webActivity.
                            switch (which) {
                                case 0:

                                    // An implicit view intent lets the system pick the app; the
                                    // URL also goes in a "Url" extra.
                                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(selectedItem.getItemUrl()));
                                    i.putExtra("Url",selectedItem.getItemUrl());

                                    try {
                                        mContext.startActivity(i);
                                    } catch (ActivityNotFoundException ex) {
                                        // no app opens the URL, so nothing is opened
                                    }


                                    break;
                                // Cases 1 to 3 follow one pattern: if the package is installed,
                                // open the URL in it and fall back to any handler; otherwise open
                                // its store page.
                                case 1:
                                    if (ChromeInstalledOrNot("com.android.chrome")) {
                                          Main2Activity.player = true;
                                        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(selectedItem.getItemUrl()));
                                       // NEW_TASK allows the start even when the context is not an
                                       // activity.
                                       myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                       // setPackage limits the intent to that one app, so the URL
                                       // opens only there.
                                       myIntent.setPackage("com.android.chrome");

                                       try {
                                            mContext.startActivity(myIntent);
                                                   } catch (ActivityNotFoundException ex) {
                                            // Clearing the package turns the intent back into an
                                            // implicit one that any app handling the URL can take.
                                            myIntent.setPackage(null);
                                            mContext.startActivity(myIntent);

                                        }

                                    } else {
                                        // The market: scheme needs a store app; when none handles
                                        // it, the https page for the same package id is opened
                                        // instead.
                                        try {
                                            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.android.chrome")));
                                        } catch (android.content.ActivityNotFoundException anfe) {
                                            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.android.chrome")));
                                        }
                                    }
                                    break;
                                case 2:
                                    if (FirefoxInstalledOrNot("org.mozilla.firefox")) {
                                          Main2Activity.player = true;
                                        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(selectedItem.getItemUrl()));


                                        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        myIntent.setPackage("org.mozilla.firefox");
                                        try {
                                            mContext.startActivity(myIntent);
                                        } catch (ActivityNotFoundException ex) {
                                            myIntent.setPackage(null);
                                             mContext.startActivity(myIntent);

                                        }

                                    } else {
                                        try {
                                            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=org.mozilla.firefox")));
                                        } catch (android.content.ActivityNotFoundException anfe) {
                                            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=org.mozilla.firefox")));
                                        }
                                    }
                                    break;
                                case 3:
                                    if (BraveInstalledOrNot("com.brave.browser")) {
                                        Main2Activity.player = true;
                                        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(selectedItem.getItemUrl()));
                                        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        myIntent.setPackage("com.brave.browser");
                                        try {
                                            mContext.startActivity(myIntent);
                                        } catch (ActivityNotFoundException ex) {
                                            // no Brave activity handles the URL, fall back to any browser
                                            myIntent.setPackage(null);
                                             mContext.startActivity(myIntent);

                                        }

                                    } else {
                                        try {
                                            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.brave.browser")));
                                        } catch (android.content.ActivityNotFoundException anfe) {
                                            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.brave.browser")));
                                        }
                                    }
                                    break;
                                case 4:

                                        // An explicit intent to the in-app screen, which receives
                                        // the URL through the "Url" extra.
                                        Intent myIntent = new Intent(mContext, webActivity.class);

                                       Main2Activity.player = true;

                                    myIntent.putExtra("Url", selectedItem.getItemUrl());
                                    mContext.startActivity(myIntent);
                                    break;
                            }
                            ;

                        }
                    });

            builder.create().show();

        }




        /**
         * Also used in the same way for the other two browsers, with only the package name
         * changed: getPackageInfo throws NameNotFoundException when the package is not installed,
         * and that maps to false.
         */
        private boolean ChromeInstalledOrNot(String packageName) {

            PackageManager pm = mContext.getPackageManager();
            boolean app_installed = false;
            try {
                pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                app_installed = true;
            } catch (PackageManager.NameNotFoundException e) {
                app_installed = false;
            }
            return app_installed;

        }

        private boolean FirefoxInstalledOrNot(String packageName) {

            PackageManager pm = mContext.getPackageManager();
            boolean app_installed = false;
            try {
                pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                app_installed = true;
            } catch (PackageManager.NameNotFoundException e) {
                app_installed = false;
            }
            return app_installed;
        }

        private boolean BraveInstalledOrNot(String packageName) {

            PackageManager pm = mContext.getPackageManager();
            boolean app_installed = false;
            try {
                pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                app_installed = true;
            } catch (PackageManager.NameNotFoundException e) {
                app_installed = false;
            }
            return app_installed;
        }

        @Override
        public boolean onLongClick(View v) {


            pokaziizbornik();

            // Returning true consumes the long press, so a tap is not also delivered.
            return true;
        }


        public void pokaziizbornik(){

            // The position is stored in the holder's field and used to pick the item the menu acts
            // on.
            position = getLayoutPosition(); // gets item position
            selectedItem = mItem.get(position);
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle("Select:");


            builder.setItems(new CharSequence[]
                            {"Add to favorites"},
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int where) {


                            switch (where) {
                                case 0:
                                    // The item is appended with no check for duplicates, so adding
                                    // the same item twice stores it twice; a list of 2 favorites
                                    // becomes 3, and all 3 are written.
                                    Main2Activity.favoriti1.add(selectedItem);

                                    Gson gson = new Gson();
                                    // The whole favorites list is serialized, not just the new
                                    // item, so the saved JSON always mirrors favoriti1 in memory.
                                    String json = gson.toJson(Main2Activity.favoriti1);

                                    editor.putString("favoriti1", json);
                                    // commit writes to storage before returning, replacing the
                                    // earlier JSON under the same key.
                                    editor.commit();
                                    Log.i("dodano 1", selectedItem.getItemName());
                                    break;


                            }
                            ;

                        }
                    });

            builder.create().show();


        }
    }



    }
