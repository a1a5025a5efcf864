package cn.garnetor.goal.mvp.find.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import cn.garnetor.goal.mvp.common.widget.nineImageview.ImageAttr;
import cn.garnetor.goal.mvp.common.widget.nineImageview.NineImageViewEventAdapter;
import cn.garnetor.goal.mvp.find.ui.adapter.NineImagesDetailAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片全屏查看: pages through the pictures of a nine-image grid (EXTRA_IMAGES), starting at the
 * tapped one (EXTRA_INDEX). Each page loads its picture when shown; a tap on a picture closes.
 */
public class NineImagesDetailActivity extends AppCompatActivity {
    private NineImagesDetailAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<ImageAttr> images = (List<ImageAttr>) getIntent().getSerializableExtra(NineImageViewEventAdapter.EXTRA_IMAGES);
        if (images == null) images = new ArrayList<>();
        final int index = getIntent().getIntExtra(NineImageViewEventAdapter.EXTRA_INDEX, 0);
        ViewPager viewPager = new ViewPager(this);
        viewPager.setBackgroundColor(Color.BLACK);
        adapter = new NineImagesDetailAdapter(this, images);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(index);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                adapter.loadImage(position);
            }
        });
        setContentView(viewPager);
        // The pages exist only after the first layout, so the first picture loads after it.
        if (index >= 0 && index < images.size()) viewPager.post(() -> adapter.loadImage(index));
    }

    public void onImageTapped() {
        finish();
    }
}
