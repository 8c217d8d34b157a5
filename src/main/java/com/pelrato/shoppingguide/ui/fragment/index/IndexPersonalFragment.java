/*
 * Runs the personal tab: onCreateView binds the annotated views to the root view returned by the
 * base class, and initViews registers this fragment as the click listener of eleven rows, marks
 * the view as created and tries to load data. Loading and every row action are delegated to the
 * presenter made in initPresenter, which receives this fragment as its ActivityImageView and
 * through it reaches the host activity and the top logo image. onClick dispatches on view id: four
 * rows open an order page with codes 30001 to 30004, four open a personal page with codes 20005 to
 * 20008, and the rest clear the cache, share or check for updates.
 */
package com.pelrato.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1262.R;
import com.pelrato.shoppingguide.presenter.fragment.PersonalPresenterImpl;
import com.pelrato.shoppingguide.presenter.fragment.contract.PersonalPresenter;
import com.pelrato.shoppingguide.ui.fragment.base.BaseFragment;
import com.pelrato.shoppingguide.ui.fragment.view.ActivityImageView;

public class IndexPersonalFragment extends BaseFragment implements View.OnClickListener, ActivityImageView {
    @Bind(R.id.linear_to_myorder)
    LinearLayout linearToMyorder;
    @Bind(R.id.linear_to_mycar)
    LinearLayout linearToMycar;
    @Bind(R.id.linear_to_logistics)
    LinearLayout linearToLogistics;
    @Bind(R.id.linear_to_after_sale)
    LinearLayout linearToAfterSale;
    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;
    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;
    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;
    @Bind(R.id.linear_personal_clear_cache)
    LinearLayout linearPersonalClearCache;
    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;
    @Bind(R.id.linear_personal_update)
    LinearLayout linearPersonalUpdate;
    @Bind(R.id.image_personal_top_logo)
    ImageView imagePersonalTopLogo;
    private PersonalPresenter presenter;

    /**
     * The tag goes into the arguments bundle under "tag" instead of a constructor parameter, so it
     * survives when the system recreates the fragment through its no-argument constructor.
     */
    public static IndexPersonalFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Only the key code is read; event is ignored and may be null. KEYCODE_BACK gives false and
     * every other code gives true.
     */
    public static boolean isNotBackKey(int keycode, KeyEvent event) {
        return keycode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * Both flags must be true. Unlike the cart tab, viewCreated is not reset here, so every call
     * made while both flags are true asks the presenter to load again.
     */
    @Override
    protected void loadData() {
        if (visibleToUser && viewCreated) {
            presenter.loadData();
        }
    }

    @Override
    protected void initViews() {
        //setListener
        linearToMyorder.setOnClickListener(this);
        linearToMycar.setOnClickListener(this);
        linearToLogistics.setOnClickListener(this);
        linearToAfterSale.setOnClickListener(this);
        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);
        linearPersonalClearCache.setOnClickListener(this);
        linearPersonalShare.setOnClickListener(this);
        linearPersonalUpdate.setOnClickListener(this);
        // The flag is set only after all listeners are attached, and loadData runs immediately
        // afterwards. If the tab is not yet visible, nothing loads here, and a later loadData call
        // with visibleToUser true is needed.
        viewCreated = true;
        loadData();
    }

    @Override
    public void initPresenter() {
        // Both loadData and onClick use presenter without a null check, so this must run before
        // either one is called.
        presenter = new PersonalPresenterImpl(this);
    }

    @Override
    public Activity getContextActivity() {
        // getActivity returns null while the fragment is detached, so the presenter receives null
        // in that state.
        return this.getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the annotated fields from the root view returned by the base class; binding fails
        // here if any of the twelve ids is missing from that view.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public ImageView getImageView() {
        // Returns null after onDestroyView, because unbind clears this field.
        return imagePersonalTopLogo;
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false, the container only supplies layout parameters; the fragment
        // machinery attaches the view itself.
        rootView = inflater.inflate(R.layout.fragment_index_personal, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call, all twelve bound fields are null until the next bind.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // For example, a tap on linear_to_mycar calls jumpToOrderPage(30001). Ids not listed, such
        // as the logo, which has no listener, fall through to the default branch and do nothing.
        switch (v.getId()) {
            case R.id.linear_to_myorder:
                presenter.jumpToOrderPage(30002);
                break;
            case R.id.linear_to_mycar:
                presenter.jumpToOrderPage(30001);
                break;
            case R.id.linear_to_logistics:
                presenter.jumpToOrderPage(30003);
                break;
            case R.id.linear_to_after_sale:
                presenter.jumpToOrderPage(30004);
                break;
            case R.id.linear_personal_foot:
                presenter.jumpToPersonalPage(20005);
                break;
            case R.id.linear_personal_suggestion:
                presenter.jumpToPersonalPage(20006);
                break;
            case R.id.linear_personal_service:
                presenter.jumpToPersonalPage(20007);
                break;
            case R.id.linear_personal_about_us:
                presenter.jumpToPersonalPage(20008);
                break;
            case R.id.linear_personal_clear_cache:
                // The last three rows call presenter actions that take no argument.
                presenter.clearCache();
                break;
            case R.id.linear_personal_share:
                presenter.share();
                break;
            case R.id.linear_personal_update:
                presenter.checkUpdate();
                break;
            default:
                break;
        }
    }


}
