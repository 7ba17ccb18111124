/*
 * Feeds a ViewPager with zoomable image pages, one per URL in the list it is given. Each page is
 * inflated on demand, and its PhotoView is loaded through ImageLoaderUtil with a placeholder. The
 * page view itself serves as the pager key. A tap on the photo or outside it closes the hosting
 * screen, so the context must be a SimpleImageActivity.
 */
package com.velmemex.driver.module.common.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.velmemex.driver.R;
import com.velmemex.driver.module.common.activity.SimpleImageActivity;
import com.velmemex.driver.widget.imageloader.ImageLoader;
import com.velmemex.driver.widget.imageloader.ImageLoaderUtil;

import java.util.List;

/**
 * @des 查看大图
 */
public class SimpleImageAdapter extends PagerAdapter implements OnOutsidePhotoTapListener, OnPhotoTapListener {
    
    private Context context;
    private LayoutInflater inflater;

    /**
     * PhotoViews keyed by page position; a page built again for the same position replaces the
     * earlier entry.
     */
    private SparseArray<PhotoView> photoViews=new SparseArray<>();

    private List<String> urls;


    /**
     * The context is cast to SimpleImageActivity when a tap arrives, so pass that activity here.
     */
    public SimpleImageAdapter(Context context, @NonNull List<String> urls) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.urls=urls;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself, so identity comparison is enough to match
        // a page to its key.
        return view==object;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view=inflater.inflate(R.layout.item_photoview,container,false);
        PhotoView photoView=(PhotoView) view.findViewById(R.id.photo_view);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        photoView.setOnPhotoTapListener(this);
        photoView.setOnOutsidePhotoTapListener(this);
        photoViews.put(position,photoView);
        ImageLoader imageLoader=new ImageLoader.Builder()
                .url(urls.get(position))
                .placeHolder(R.drawable.ic_def_place_holder)
                .imgView(photoView)
                .build();
        ImageLoaderUtil.getInstance().loadImage(context,imageLoader);
        // Added with match-parent size, so the photo fills the page before FIT_CENTER scales it.
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the view that instantiateItem returned for this position.
        container.removeView((View) object);
    }

    @Override
    public void onPhotoTap(ImageView view, float x, float y) {
        ((SimpleImageActivity)context).finish();
    }

    @Override
    public void onOutsidePhotoTap(ImageView imageView) {
        ((SimpleImageActivity)context).finish();
    }
}
