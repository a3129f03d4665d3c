/*
 * Fills a RecyclerView with one image card per SubjectData and keeps a local JPEG copy of each
 * image. onBindViewHolder first shows the copy saved under the item's SubjectName. It then
 * downloads the image from the item's Image string through Picasso into a Target that displays it
 * and overwrites that copy. The adapter holds the caller's list by reference, so a caller that
 * changes it must notify the adapter.
 */
package com.veltetro.book.grade12.english.chapter;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltetro.book.grade12.english.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ItemsAdapter extends RecyclerView.Adapter<ItemsAdapter.CardViewHolder> {

    /**
     * Read by position in onBindViewHolder and sized by getItemCount; it is the same list the
     * constructor received.
     */
    ArrayList<SubjectData> arrayList;
    private Context mContext;

    public ItemsAdapter(Context context, ArrayList<SubjectData> list) {
        this.arrayList = list;
        this.mContext = context;
    }

    public class CardViewHolder extends RecyclerView.ViewHolder {

        protected ImageView imageIV;

        public CardViewHolder(View view) {
            super(view);
            this.imageIV = view.findViewById(R.id.imageIV);
        }
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches each row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_single_item, parent, false);

        return (new CardViewHolder(itemView));
    }

    @Override
    public void onBindViewHolder(final CardViewHolder holder, final int position) {

        final SubjectData subjectData = arrayList.get(position);
        // findViewById on a view matches the view itself when its id is R.id.imageIV, so this
        // yields holder.imageIV.
        final ImageView imageView = holder.imageIV.findViewById(R.id.imageIV);



        ContextWrapper cw = new ContextWrapper(mContext.getApplicationContext());
        File dirImages = cw.getDir("data", Context.MODE_PRIVATE);
        // The file name comes only from SubjectName, so items with equal names share one file, and
        // each download overwrites the other's copy.
        final File myPath = new File(dirImages, subjectData.SubjectName + ".jpg");

        Target target = new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, final Picasso.LoadedFrom from) {
                imageView.setImageBitmap(bitmap);
                imageView.getDrawable();

                //Store image
                ContextWrapper cw = new ContextWrapper(mContext.getApplicationContext());
                File dirImages = cw.getDir("data", Context.MODE_PRIVATE);
                final File myPath = new File(dirImages, subjectData.SubjectName + ".jpg");

                // If the file cannot be opened or written, the stack trace is printed and the image
                // stays on screen unsaved.
                try {
                    System.out.println("mypath = " + myPath);
                    FileOutputStream fos = new FileOutputStream(myPath);
                    // Quality 100 is the JPEG maximum; each successful download replaces the file.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };
        // Picasso holds targets only weakly. Keeping this one as the view's tag keeps it alive
        // until the download completes. A reused row first drops the download of its earlier page.
        if (imageView.getTag() != null) Picasso.get().cancelRequest((Target) imageView.getTag());
        imageView.setTag(target);
        // show the cached copy first, then fetch the remote image and cache it
        Picasso.get().load(myPath).into(imageView);
        Picasso.get().load(subjectData.Image).into(target);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
}
