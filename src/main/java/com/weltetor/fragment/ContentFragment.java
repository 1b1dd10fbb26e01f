/*
 * Renders one page of a category: it reads the whole category as JSON and a page index from its
 * arguments, shows a current/total page label, and fills a grid through GVContentAdapter given the
 * full list and the index. Create it with newInstance, because setup reads both arguments without
 * checks.
 */
package com.weltetor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.weltetor.R;
import com.weltetor.adapter.GVContentAdapter;
import com.weltetor.base.BaseFragment;
import com.weltetor.domain.DaPeopleBeanM;
import com.weltetor.ui.detailsinfo.DaPeopleActivity;

import java.util.List;

/**
 * 达人分类分页里的一页：最多6位达人，点击进入达人主页。
 * 参数 "list"（整类达人的JSON）和 "index"（第几页，从0起）。
 */
public class ContentFragment extends BaseFragment {
    @BindView(R.id.tex)
    TextView tex;
    @BindView(R.id.gdtext)
    GridView gdtext;

    private List<DaPeopleBeanM.QueryDaRenListBean> beanList;
    private int mIndex;

    public static ContentFragment newInstance(String listJson, int index) {
        ContentFragment fragment = new ContentFragment();
        Bundle bundle = new Bundle();
        // Stored as a JSON string and parsed back into beans in setup.
        bundle.putString("list", listJson);
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_content;
    }

    @Override
    protected void setup(View rootView, @Nullable Bundle savedInstanceState) {
        super.setup(rootView, savedInstanceState);
        beanList = JSON.parseArray(getArguments().getString("list"), DaPeopleBeanM.QueryDaRenListBean.class);
        mIndex = getArguments().getInt("index");
        // Same ceiling formula as DaPeopleFragmentM: 7 experts give (7 + 5) / 6 = 2 pages, so
        // index 1 shows 2/2.
        int pages = (beanList.size() + 5) / 6;
        tex.setText((mIndex + 1) + "/" + pages);
        // GVContentAdapter receives the full category list and the page index, not a sublist.
        gdtext.setAdapter(new GVContentAdapter(getActivity(), beanList, mIndex));
        gdtext.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), DaPeopleActivity.class);
                //id 是在整类里的下标
                intent.putExtra("iddaren", beanList.get((int) id).getDaRenId());
                startActivity(intent);
            }
        });
    }
}
