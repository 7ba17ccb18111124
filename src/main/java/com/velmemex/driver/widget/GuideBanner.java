/*
 * A guide banner that shows one page per integer image resource, loaded through ImageLoaderUtil.
 * Only the last page shows its login view, and a click on it is passed to the listener given to
 * setOnJumpClickListener. The base banner is told not to show its bar on the last page.
 */
package com.velmemex.driver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.banner.widget.Banner.BaseIndicatorBanner;
import com.velmemex.driver.R;
import com.velmemex.driver.util.ViewFindUtil;
import com.velmemex.driver.widget.imageloader.ImageLoaderUtil;

public class GuideBanner extends BaseIndicatorBanner<Integer, GuideBanner> {
    public GuideBanner(Context context) {
        this(context, null, 0);
    }

    public GuideBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBarShowWhenLast(false);
    }

    @Override
    public View onCreateItemView(int position) {
        View inflate = View.inflate(mContext, R.layout.item_guide_pager, null);
        ImageView ivPic =  ViewFindUtil.find(inflate, R.id.image);
        TextView login =  ViewFindUtil.find(inflate, R.id.login);
        Integer data = mDatas.get(position);
        // With three items, only position 2 shows login. INVISIBLE keeps the view's space on the
        // other pages, so every page has the same layout.
        login.setVisibility(position == mDatas.size() -1 ? View.VISIBLE : View.INVISIBLE);
        ImageLoaderUtil.getInstance().loadImage(mContext, data.intValue(), ivPic);
        // The listener field is read at click time, so a listener set after the pages are built
        // still receives clicks.
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onJumpClickListener != null){
                    onJumpClickListener.onJumpClick();
                }
            }
        });
        return inflate;
    }

    public interface OnJumpClickListener {
        void onJumpClick();
    }

    private OnJumpClickListener onJumpClickListener;

    public void setOnJumpClickListener(OnJumpClickListener onJumpClickListener) {
        this.onJumpClickListener = onJumpClickListener;
    }
}
