/*
 * Shows a list of M3UItem entries by name in a RecyclerView. A tap offers to open the entry's URL
 * in the system default handler, in one of three browser packages, or in the in-app webActivity. A
 * long press offers removal from Main2Activity.favoriti1, after which the whole favorites list is
 * written back as JSON to the "shared preferences" file under "favoriti1". The list arrives
 * through update, which only swaps the reference, so the caller must notify the adapter
 * afterwards. Each ItemHolder reads its item from the adapter's list by layout position at the
 * time of the click.
 */
package com.elsaren.bracoiseka.bracoiseka;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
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

public class FavoritAdapter extends RecyclerView.Adapter<FavoritAdapter.ItemHolder> {
    boolean grid;
    SharedPreferences prefs;
    Context mContext;
    LayoutInflater mInflater;
    /**
     * Starts empty rather than null, so getItemCount returns 0 until update is called; update can
     * still set it to null, which getItemCount also handles.
     */
    private List<M3UItem> mItem = new ArrayList<>();
    /**
     * Snapshot of mItem, taken again on every onCreateViewHolder call; recycled holders do not
     * refresh it.
     */
    private List<M3UItem> mItemFull = new ArrayList<>();

    public FavoritAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The "grid" flag from the "save" preferences file is read again each time a holder is
        // created, defaulting to false.
        this.grid = (this.prefs = this.mContext.getSharedPreferences("save", Context.MODE_PRIVATE)).getBoolean("grid", false);
        this.mItemFull = new ArrayList<>(this.mItem);
        View itemView = this.mInflater.inflate(R.layout.redak, parent, false);
        return new ItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        M3UItem currentItem = this.mItem.get(position);
        // A null entry is skipped, so ItemHolder.update never receives null.
        if (currentItem != null) {
            holder.update(currentItem);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        if (this.mItem == null) {
            return 0;
        }
        return this.mItem.size();
    }

    void update(List<M3UItem> items) {
        // Stores the caller's list without copying it or notifying, so the caller must call a
        // notify method, as MFavoriti does with notifyDataSetChanged. When the caller passes
        // Main2Activity.favoriti1, removals made in pokaziizbornik shrink this same list.
        this.mItem = items;
    }

    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        ImageView cImg;
        TextView name;
        String ime1;
        String ime2;
        String ime3;
        String ime4;
        String link;
        M3UItem selectedItem;
        String pokaznoime;
        int position;
        /**
         * Each holder gets its own PackageManager, preferences handle and editor from the
         * adapter's context when it is constructed.
         */
        final PackageManager pm = FavoritAdapter.this.mContext.getPackageManager();
        SharedPreferences sharedPreferences = FavoritAdapter.this.mContext.getSharedPreferences("shared preferences", Context.MODE_PRIVATE);
        /**
         * Reused by pokaziizbornik for every removal; clear opens a separate editor of its own.
         */
        SharedPreferences.Editor editor = this.sharedPreferences.edit();

        ItemHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            // The holder itself handles both taps and long presses on the whole row.
            itemView.setOnLongClickListener(this);
            this.name = itemView.findViewById(R.id.image_name);
        }

        void update(M3UItem currentItem) {
            // Any exception from reading the name or setting the text is swallowed, leaving the
            // text view as it was.
            try {
                this.name.setText(currentItem.getItemName());
            } catch (Exception e) {
            }
        }

        @Override
        public void onClick(View v) {
            // The ad call comes first, before the dialog is built, so it runs on every tap of a
            // row.
            Main2Activity.showAd();
            int layoutPosition = getLayoutPosition();
            this.selectedItem = FavoritAdapter.this.mItem.get(layoutPosition);
            AlertDialog.Builder dialog = new AlertDialog.Builder(FavoritAdapter.this.mContext);
            dialog.setTitle("Open " + this.selectedItem.getItemName() + " with:");
            String[] labels = {"Default browser", "Chrome", "Mozilla Firefox", "Brave", "Internal browser"};
            dialog.setItems(labels, (dialog1, which) -> {
                // The position is read again when an option is picked, so the item used is the one
                // at the row's current position rather than the one captured when the dialog
                // opened.
                int clickedPosition = getLayoutPosition();
                this.selectedItem = FavoritAdapter.this.mItem.get(clickedPosition);
                // which is the index into labels: 0 is the default handler, 1 to 3 are the named
                // browser packages, and 4 is the in-app webActivity. For example, the fourth label
                // gives which 3.
                switch (which) {
                    case 0:
                        // The system picks a handler for the URL; a URL with nothing to open it
                        // opens nothing.
                        Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.selectedItem.getItemUrl()));
                        viewIntent.putExtra("Url", this.selectedItem.getItemUrl());
                        try {
                            FavoritAdapter.this.mContext.startActivity(viewIntent);
                        } catch (ActivityNotFoundException e) {
                        }
                        return;
                    case 1:
                        // The store fallback below runs only when the package is not installed; an
                        // installed package always returns from inside this branch.
                        if (ChromeInstalledOrNot("com.android.chrome")) {
                            // Main2Activity.player is set to true before every launch in cases 1
                            // to 4, but not for the default handler in case 0.
                            Main2Activity.player = true;
                            Intent chromeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.selectedItem.getItemUrl()));
                            // FLAG_ACTIVITY_NEW_TASK is needed when the context may not be an
                            // activity.
                            chromeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            chromeIntent.setPackage("com.android.chrome");
                            try {
                                FavoritAdapter.this.mContext.startActivity(chromeIntent);
                                return;
                            } catch (ActivityNotFoundException e) {
                                // If the package is installed but has no activity for this URL,
                                // the package restriction is dropped and the system picks any
                                // handler.
                                chromeIntent.setPackage(null);
                                FavoritAdapter.this.mContext.startActivity(chromeIntent);
                                return;
                            }
                        }
                        Context context = FavoritAdapter.this.mContext;
                        try {
                            // The market: scheme is tried first; when no app handles it,
                            // ActivityNotFoundException switches to the https store page.
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.android.chrome")));
                            return;
                        } catch (ActivityNotFoundException anfe) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.android.chrome")));
                            return;
                        }
                    case 2:
                        // Same sequence as case 1 with a different package: launch restricted to
                        // the package, retry unrestricted, otherwise open its store page.
                        if (FirefoxInstalledOrNot("org.mozilla.firefox")) {
                            Main2Activity.player = true;
                            Intent firefoxIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.selectedItem.getItemUrl()));
                            firefoxIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            firefoxIntent.setPackage("org.mozilla.firefox");
                            try {
                                FavoritAdapter.this.mContext.startActivity(firefoxIntent);
                                return;
                            } catch (ActivityNotFoundException e2) {
                                firefoxIntent.setPackage(null);
                                FavoritAdapter.this.mContext.startActivity(firefoxIntent);
                                return;
                            }
                        }
                        Context context2 = FavoritAdapter.this.mContext;
                        try {
                            context2.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=org.mozilla.firefox")));
                            return;
                        } catch (ActivityNotFoundException anfe2) {
                            context2.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=org.mozilla.firefox")));
                            return;
                        }
                    case 3:
                        // Same sequence as cases 1 and 2, for a third package.
                        if (BraveInstalledOrNot("com.brave.browser")) {
                            Main2Activity.player = true;
                            Intent braveIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.selectedItem.getItemUrl()));
                            braveIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            braveIntent.setPackage("com.brave.browser");
                            try {
                                FavoritAdapter.this.mContext.startActivity(braveIntent);
                                return;
                            } catch (ActivityNotFoundException e3) {
                                braveIntent.setPackage(null);
                                FavoritAdapter.this.mContext.startActivity(braveIntent);
                                return;
                            }
                        }
                        Context context3 = FavoritAdapter.this.mContext;
                        try {
                            context3.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.brave.browser")));
                            return;
                        } catch (ActivityNotFoundException anfe3) {
                            context3.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.brave.browser")));
                            return;
                        }
                    case 4:
                        // Opens webActivity explicitly and passes the URL in the "Url" extra, the
                        // same key case 0 sets.
                        Intent webIntent = new Intent(FavoritAdapter.this.mContext, webActivity.class);
                        Main2Activity.player = true;
                        webIntent.putExtra("Url", this.selectedItem.getItemUrl());
                        FavoritAdapter.this.mContext.startActivity(webIntent);
                        return;
                    default:
                        return;
                }
            });
            dialog.create().show();
        }

        /**
         * getPackageInfo throws NameNotFoundException when the package is absent, which maps to
         * false; otherwise the result is true. The other two browser checks and appInstalledOrNot
         * have the same body.
         */
        private boolean ChromeInstalledOrNot(String packageName) {
            PackageManager pm = FavoritAdapter.this.mContext.getPackageManager();
            try {
                pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        private boolean FirefoxInstalledOrNot(String packageName) {
            PackageManager pm = FavoritAdapter.this.mContext.getPackageManager();
            try {
                pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        private boolean BraveInstalledOrNot(String packageName) {
            PackageManager pm = FavoritAdapter.this.mContext.getPackageManager();
            try {
                pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean onLongClick(View v) {
            pokaziizbornik();
            // Returning true consumes the long press, so the row's click listener is not also
            // fired for it.
            return true;
        }

        public void pokaziizbornik() {
            // Position and item are captured here, when the menu opens, and are used unchanged
            // when the option is picked, unlike onClick which reads the position again.
            this.position = getLayoutPosition();
            this.selectedItem = FavoritAdapter.this.mItem.get(this.position);
            AlertDialog.Builder dialog = new AlertDialog.Builder(FavoritAdapter.this.mContext);
            dialog.setTitle("Select:");
            String[] labels = {"Remove from favorites"};
            dialog.setItems(labels, (dialog1, which) -> {
                switch (which) {
                    case 0:
                        // List.remove(Object) removes the first element equal to selectedItem, as
                        // decided by M3UItem's equals.
                        Main2Activity.favoriti1.remove(this.selectedItem);
                        // Example: with three rows and a long press on position 1,
                        // notifyItemRemoved(1) removes the row and notifyItemRangeChanged(1, 2)
                        // rebinds from position 1 on. The second argument is 2 because mItem has
                        // already shrunk to two when it is the same list as favoriti1.
                        FavoritAdapter.this.notifyItemRemoved(this.position);
                        FavoritAdapter.this.notifyItemRangeChanged(this.position, FavoritAdapter.this.mItem.size());
                        // The whole remaining list is serialized, replacing the stored JSON rather
                        // than patching it.
                        String json = new Gson().toJson(Main2Activity.favoriti1);
                        this.editor.putString("favoriti1", json);
                        // commit writes synchronously on the calling thread, and its boolean
                        // result is ignored.
                        this.editor.commit();
                        Log.i("ukloni 1", this.selectedItem.getItemName());
                        return;
                    default:
                        return;
                }
            });
            dialog.create().show();
        }

        public void clear() {
            // Blanks four name and URL pairs in the "shared preferences" file, then resets the
            // matching static fields on Main2Activity and sets multistreambroj back to 1.
            SharedPreferences.Editor editor5 = FavoritAdapter.this.mContext.getSharedPreferences("shared preferences", Context.MODE_PRIVATE).edit();
            editor5.putString("multiname1", "");
            editor5.putString("multiurl1", "");
            editor5.putString("multiname2", "");
            editor5.putString("multiurl2", "");
            editor5.putString("multiname3", "");
            editor5.putString("multiurl3", "");
            editor5.putString("multiname4", "");
            editor5.putString("multiurl4", "");
            // apply saves asynchronously, so the static fields below are reset without waiting for
            // the write.
            editor5.apply();
            Main2Activity.multistreambroj = 1;
            Main2Activity.multiname1 = "";
            Main2Activity.multiurl1 = "";
            Main2Activity.multiname2 = "";
            Main2Activity.multiurl2 = "";
            Main2Activity.multiname3 = "";
            Main2Activity.multiurl3 = "";
            Main2Activity.multiname4 = "";
            Main2Activity.multiurl4 = "";
        }

        private boolean appInstalledOrNot(String packageName) {
            PackageManager pm = FavoritAdapter.this.mContext.getPackageManager();
            try {
                pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
    }
}
