/*
 * Fills the detail tab of an app page from three LiveData streams held by an AppDetailViewModel
 * scoped to the host activity. onCreate reads a beta action type from the launching intent,
 * onCreateView inflates the data-bound layout, and onViewCreated sets up the card list and the
 * horizontal tag list before registering the observers. The app-detail observer binds the
 * description, screenshots, tags and the permission and privacy entries. The atmosphere observer
 * applies theme colours and a footer background. The extra-data observer builds smart cards, but
 * only once the detail and atmosphere values are already present.
 */
package com.tencent.southpole.appstore.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.GsonBuilder;
import com.tencent.southpole.appstore.R;
import com.tencent.southpole.appstore.adapter.AppDetailPreviewAdapter;
import com.tencent.southpole.appstore.adapter.AppDetailTabAdapter;
import com.tencent.southpole.appstore.card.common.SmartCardConfig;
import com.tencent.southpole.appstore.databinding.DetailTabDetailBinding;
import com.tencent.southpole.appstore.old_to_be_removed.other.FlagItem;
import com.tencent.southpole.appstore.utils.PixelTool;
import com.tencent.southpole.appstore.viewmodel.AppDetailViewModel;
import com.tencent.southpole.common.model.vo.DetailAtmosphereInfo;
import com.tencent.southpole.common.ui.base.BaseActivity;
import com.tencent.southpole.common.ui.base.BaseFragment;
import com.tencent.southpole.common.ui.widget.smartcard.base.InnerCardData;
import com.tencent.southpole.common.ui.widget.smartcard.base.SmartCardData;
import com.tencent.southpole.common.ui.widget.smartcard.base.delegate.CardAdapterDelegate;
import com.tencent.southpole.common.ui.widget.smartcard.span.SpanSmartAdapter;
import com.tencent.southpole.common.utils.ToastUtils;
import com.tencent.southpole.widgets.dialog.PermissionInfoDialog;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;

import jce.southpole.DetailPageExtraData;
import jce.southpole.OperateAppDetail;
import jce.southpole.SouthAppDetail;

/**
 * 应用详情Tab内容
 */
public class AppDetailTabFragment extends BaseFragment {
    static final String TAG = "AppDetailTabFragment";
    /**
     * Set in onCreateView and used by every observer, so the observers must not run before the
     * view exists; they are bound to the view lifecycle, which ensures this.
     */
    DetailTabDetailBinding appDetailTab1Binding;
    private AppDetailTabAdapter appDetailTabAdapter;
    private AppDetailViewModel appDetailViewModel;
    /**
     * Created once per fragment instance rather than per view, so its items outlive a destroyed
     * and recreated view; the extra-data observer relies on its item count to tell a first load
     * from a later one.
     */
    private SpanSmartAdapter spanSmartAdapter = new SpanSmartAdapter();
    private boolean observerInit = false;
    private BaseActivity activity;
    /**
     * Defaults to 2 and is set to 1 only by the intent extra; the value 1 turns off two of the
     * three booking branches in isBookingAction.
     */
    private int betaAppActionType = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.tencent.southpole.common.utils.log.Log.d(TAG, "onCreate()");
        // The activity is cached here because initViews, the ViewModel lookup and the Glide
        // request all use it later.
        activity = getHoldingActivity();
        Intent intent = activity.getIntent();
        if (intent.hasExtra("beta_app_action_type")) {
            try {
                String actionType = intent.getStringExtra("beta_app_action_type");
                // The extra is a string, so parseInt can fail; a missing value or non-numeric text
                // such as "x" throws and falls back to 2, the same as having no extra.
                betaAppActionType = Integer.parseInt(actionType);
            } catch (Exception e) {
                betaAppActionType = 2;
                com.tencent.southpole.common.utils.log.Log.e(TAG, "betaAppActionType get error");
            }
        } else {
            betaAppActionType = 2;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        com.tencent.southpole.common.utils.log.Log.d(TAG, "onCreateView()");
        appDetailTab1Binding = DataBindingUtil.inflate(inflater, R.layout.detail_tab_detail, container, false);
        return appDetailTab1Binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        com.tencent.southpole.common.utils.log.Log.d(TAG, "onViewCreated()");
        super.onViewCreated(view, savedInstanceState);
        // Scoping to the activity means the ViewModel and its LiveData values survive view
        // recreation and are shared with anything else that asks the same activity.
        appDetailViewModel = ViewModelProviders.of(activity).get(AppDetailViewModel.class);
        initViews();
        // The guard keeps the observers from being registered twice for the same view; it is reset
        // when the view is destroyed so a recreated view gets its own observers.
        if (!observerInit) {
            observableViewModel();
            observerInit = true;
        }
    }

    private void initViews() {

        RecyclerView cardViews = appDetailTab1Binding.detailTabCardItems;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        // Prefetch, together with the view cache size of 3 below, keeps nearby cards laid out
        // ahead of scrolling.
        linearLayoutManager.setItemPrefetchEnabled(true);
        cardViews.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity,
                DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(activity,
                R.drawable.card_divider_transparent);
        dividerItemDecoration.setDrawable(drawable);
        cardViews.addItemDecoration(dividerItemDecoration);
        // Each delegate from the shared card configuration is registered so the adapter can render
        // every card type the server may send.
        for (CardAdapterDelegate delegate : SmartCardConfig.Companion.getAllAdapterDelegate()) {
            spanSmartAdapter.addDelegate(delegate);
        }
        cardViews.setAdapter(spanSmartAdapter);
        cardViews.setItemViewCacheSize(3);
        appDetailTab1Binding.lable
                .setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        appDetailTabAdapter = new AppDetailTabAdapter();
        appDetailTab1Binding.lable.setAdapter(appDetailTabAdapter);
    }

    private boolean isBookingAction(SouthAppDetail detail) {
        // Booking mode is true in three cases. With betaSubStatus 2 and isBeta 0 it is true for
        // any action type. With betaSubStatus 2 and isBeta 1 it is true unless the action type is
        // 1. With betaSubStatus 1 it is true unless the action type is 1. With the default type 2
        // and betaSubStatus 1 the result is true; with type 1 and betaSubStatus 2, isBeta 1 it is
        // false.
        return detail.betaSubStatus == 2 && detail.isBeta == 0
                || (detail.betaSubStatus == 2 && detail.isBeta == 1 && betaAppActionType != 1)
                || (detail.betaSubStatus == 1 && betaAppActionType != 1);
    }

    private void observableViewModel() {
        // One builder is shared by the observers below; create() is called each time JSON is
        // needed.
        GsonBuilder gsonBuilder = new GsonBuilder();
        appDetailViewModel.getAppDetailLiveData().observe(getViewLifecycleOwner(), data -> {
            com.tencent.southpole.common.utils.log.Log.d(TAG, "loadAppDetailLiveData success: " + data);
            if (data == null) {
                return;
            }
            // The same "AppDetailActivity:" plus package-name string is put in each card's
            // "source" entry, so adapter and card data report a matching source.
            spanSmartAdapter.setViewSource("AppDetailActivity:" + data.appDetail.pkgName);
            SouthAppDetail appDetail = data.appDetail;

            // The screenshot strip is reconfigured on each emission with a fresh preview adapter
            // for the new detail, a horizontal 8dp transparent divider and a horizontal layout
            // manager; nested scrolling is off so it does not compete with the page's vertical
            // scroll.
            appDetailTab1Binding.screenshot.setNestedScrollingEnabled(false);
            AppDetailPreviewAdapter previewAdapter = new AppDetailPreviewAdapter(getContext(),
                    appDetail);
            appDetailTab1Binding.screenshot.setAdapter(previewAdapter);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(),
                    DividerItemDecoration.HORIZONTAL);
            Drawable drawable = ContextCompat.getDrawable(getContext(),
                    R.drawable.ic_appdetail_divider_transparent_8dp_horizontal);
            dividerItemDecoration.setDrawable(drawable);
            appDetailTab1Binding.screenshot.addItemDecoration(dividerItemDecoration);
            appDetailTab1Binding.screenshot
                    .setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

            appDetailTab1Binding.setAppDetail(appDetail);
            // Booking mode is pushed to the layout as a flag and is also used below to hide the
            // permission and privacy entries.
            appDetailTab1Binding.setIsBookingApp(isBookingAction(appDetail));

            // With no tags the whole tag row is hidden; the adapter is still given the empty map.
            if (appDetail.tagMap.isEmpty()) {
                appDetailTab1Binding.labLayout.setVisibility(View.GONE);
            }
            appDetailTabAdapter.setData(appDetail.tagMap);
            appDetailTabAdapter.notifyDataSetChanged();
            FlagItem flagItem = new FlagItem(appDetail.flag);
            appDetailTab1Binding.setFlagItem(flagItem);
            // Each callback flips the matching expand flag on the binding, so a tap toggles
            // between the collapsed and expanded text.
            appDetailTab1Binding.setDesCallback(() -> appDetailTab1Binding.setIsExpandDes(!appDetailTab1Binding.getIsExpandDes()));
            appDetailTab1Binding.setNewFeatureCallback(() -> appDetailTab1Binding.setIsExpandNewFeature(
                    !appDetailTab1Binding.getIsExpandNewFeature()));
            // The line count is only known after the text has been laid out, so the check runs one
            // second later; with two or fewer lines the expand toggle is hidden because there is
            // nothing more to show.
            appDetailTab1Binding.longFeatureContent.postDelayed(new Runnable() {
                @Override
                public void run() {
                    com.tencent.southpole.common.utils.log.Log.d(TAG,
                            "onPreDraw post line=" + appDetailTab1Binding.longFeatureContent.getLineCount());
                    if (appDetailTab1Binding.longFeatureContent.getLineCount() <= 2) {
                        appDetailTab1Binding.featureExpandToggle.setVisibility(View.GONE);
                    }
                }
            }, 1000);

            // Both the collapsed and expanded permission entries are hidden when there are no
            // permissions or the app is in booking mode; otherwise both share one listener that
            // opens a dialog listing the permissions.
            if (appDetail.permissions.isEmpty() || isBookingAction(appDetail)) {
                appDetailTab1Binding.expendLessAppPermission.setVisibility(View.GONE);
                appDetailTab1Binding.expendAppPermission.setVisibility(View.GONE);
            } else {
                View.OnClickListener l = v -> {
                    PermissionInfoDialog dialog = new PermissionInfoDialog(getContext());
                    dialog.setPermissions(appDetail.permissions);
                    dialog.show();
                };
                appDetailTab1Binding.expendLessAppPermission.setVisibility(View.VISIBLE);
                appDetailTab1Binding.expendAppPermission.setVisibility(View.VISIBLE);
                appDetailTab1Binding.expendLessAppPermission.setOnClickListener(l);
                appDetailTab1Binding.expendAppPermission.setOnClickListener(l);
            }

            if (appDetail.privacyAgreement.isEmpty() || isBookingAction(appDetail)) {
                appDetailTab1Binding.expendLessPrivacyPolicy.setVisibility(View.GONE);
                appDetailTab1Binding.expendPrivacyPolicy.setVisibility(View.GONE);
            } else {
                // The listener reads the privacy URL from the LiveData's current value at click
                // time, not from the detail captured when the listener was made, and opens it with
                // an ACTION_VIEW intent.
                View.OnClickListener l = v -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(appDetailViewModel.getAppDetailLiveData().getValue().appDetail.privacyAgreement);
                    intent.setData(uri);
                    getContext().startActivity(intent);
                };
                appDetailTab1Binding.expendLessPrivacyPolicy.setVisibility(View.VISIBLE);
                appDetailTab1Binding.expendPrivacyPolicy.setVisibility(View.VISIBLE);
                appDetailTab1Binding.expendLessPrivacyPolicy.setOnClickListener(l);
                appDetailTab1Binding.expendPrivacyPolicy.setOnClickListener(l);
            }

        });
        // This observer, like the other two, is tied to the fragment's view lifecycle.
        appDetailViewModel.getAtmosphereInfoData().observe(getViewLifecycleOwner(), data -> {
            com.tencent.southpole.common.utils.log.Log.d(TAG, "loadAtmosphereInfoData success: " + data);
            if (data == null) {
                return;
            }
            // Setting the atmosphere info on the binding drives the themed layout; the tag text
            // colour is pushed into the tag adapter, which is then redrawn.
            appDetailTab1Binding.setAtmosphereInfo(data);
            ((AppDetailTabAdapter) appDetailTab1Binding.lable.getAdapter()).setTagTextColor(data.getTagTextColor());
            ((AppDetailTabAdapter) appDetailTab1Binding.lable.getAdapter()).notifyDataSetChanged();
            // A footer background is applied only when a template is active (id not 0) and a
            // footer image URL is given; the card view then gets a 36dp bottom margin, converted
            // to pixels, to leave room for the image loaded behind it.
            if (data.getTemplateId() != 0 && !data.getPlateFootBgImgUrl().isEmpty()) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(appDetailTab1Binding.cardview.getLayoutParams());
                layoutParams.bottomMargin = PixelTool.dip2px(getContext(), 36.0f);
                appDetailTab1Binding.cardview.setLayoutParams(layoutParams);
                Glide.with(activity).load(data.getPlateFootBgImgUrl()).into(appDetailTab1Binding.applistviewBg);
            }
            // Any non-zero template selects the light colour, otherwise the base colour; the same
            // colour is used for the text and for the end-side drawable of each expand control.
            int colorRes = data.getTemplateId() != 0 ? R.color.c_light_1 : R.color.c_base_1;
            appDetailTab1Binding.expandText.setTextColor(getContext().getColor(colorRes));
            // Index 2 of getCompoundDrawables is the right-hand drawable, the arrow beside each
            // expand label, tinted to match the text.
            appDetailTab1Binding.expandText.getCompoundDrawables()[2].setTint(getContext().getColor(colorRes));
            appDetailTab1Binding.expandLessText.setTextColor(getContext().getColor(colorRes));
            appDetailTab1Binding.expandLessText.getCompoundDrawables()[2].setTint(getContext().getColor(colorRes));
            appDetailTab1Binding.featureExpendText.setTextColor(getContext().getColor(colorRes));
            appDetailTab1Binding.featureExpendText.getCompoundDrawables()[2].setTint(getContext().getColor(colorRes));
            appDetailTab1Binding.featureExpendLessText.setTextColor(getContext().getColor(colorRes));
            appDetailTab1Binding.featureExpendLessText.getCompoundDrawables()[2].setTint(getContext().getColor(colorRes));
            appDetailTab1Binding.expendAppPermission.setTextColor(getContext().getColor(colorRes));
            appDetailTab1Binding.expendAppPermission.getCompoundDrawables()[2].setTint(getContext().getColor(colorRes));
            appDetailTab1Binding.expendLessAppPermission.setTextColor(getContext().getColor(colorRes));
            appDetailTab1Binding.expendLessAppPermission.getCompoundDrawables()[2].setTint(getContext().getColor(colorRes));
            appDetailTab1Binding.expendPrivacyPolicy.setTextColor(getContext().getColor(colorRes));
            appDetailTab1Binding.expendPrivacyPolicy.getCompoundDrawables()[2].setTint(getContext().getColor(colorRes));
            appDetailTab1Binding.expendLessPrivacyPolicy.setTextColor(getContext().getColor(colorRes));
            appDetailTab1Binding.expendLessPrivacyPolicy.getCompoundDrawables()[2].setTint(getContext().getColor(colorRes));
        });
        appDetailViewModel.getAppDetailExtraData().observe(getViewLifecycleOwner(), data -> {
            com.tencent.southpole.common.utils.log.Log.d(TAG, "loadAppDetailExtraData success: " + data);
            if (data == null) {
                return;
            }
            List<SmartCardData> smartCardDatas = new ArrayList<>();
            // Cards need the current detail and atmosphere values as inputs; if either has not
            // arrived yet this emission is dropped with no cards built.
            OperateAppDetail appDetail = appDetailViewModel.getAppDetailLiveData().getValue();
            DetailAtmosphereInfo detailAtmosphereInfo = appDetailViewModel.getAtmosphereInfoData().getValue();
            if (appDetail == null || detailAtmosphereInfo == null) {
                return;
            }
            List<DetailPageExtraData> cards = data.cards;
            // The loop has two modes. With an empty adapter it collects every card for a first
            // load. Otherwise it handles only the first card, replacing the adapter item with the
            // same tag, and then breaks out of the whole loop.
            for (int i = 0; i < cards.size(); i++) {
                HashMap<String, String> map = new HashMap<>();
                map.putAll(cards.get(i).card.data);
                // Map values must be strings, so the raw contextData bytes are stored as Base64
                // text.
                map.put("contextData", Base64.getEncoder().encodeToString(cards.get(i).contextData));
                map.put("isBookingApp", String.valueOf(appDetail.isBookingApp));
                map.put("bookingStatus", String.valueOf(appDetail.bookingStatus));
                // The whole atmosphere object travels to each card as a JSON string, alongside the
                // booking fields from the current detail.
                map.put("detailAtmosphereInfo", gsonBuilder.create().toJson(detailAtmosphereInfo));
                map.put("cardId", cards.get(i).card.cardId + "");
                map.put("source", "AppDetailActivity:" + appDetail.appDetail.pkgName);
                com.tencent.southpole.common.utils.log.Log.d(TAG, "getAtmosphereInfoData: " + gsonBuilder.create().toJson(map));
                // The view card id selects the card type; the card id and the mainTitle entry, or
                // an empty string when absent, are passed as the remaining arguments.
                SmartCardData smartCardData = new SmartCardData(map,
                        String.valueOf(cards.get(i).card.viewCardId),
                        cards.get(i).card.cardId + "",
                        map.getOrDefault("mainTitle", ""));
                if (spanSmartAdapter.getItemCount() == 0) {
                    smartCardDatas.add(smartCardData);
                } else {
                    com.tencent.southpole.common.utils.log.Log.d(TAG,
                            "换一换功能：adapter size:" + spanSmartAdapter
                                    .getItemCount() + ", data size:" + cards.size());
                    // Replace the existing card that carries the same tag
                    for (int j = 0; j < spanSmartAdapter.getItemCount(); j++) {
                        InnerCardData item = (InnerCardData) spanSmartAdapter.getItem(j);
                        if (item.getTag().equals(smartCardData.getTag())) {
                            spanSmartAdapter.updateItem(j, smartCardData);
                            break;
                        }
                    }
                    break;
                }
            }
            // A first load hands the collected list to the adapter in one call; when the adapter
            // already has items and the server sends no cards at all, a short toast is shown
            // instead and the list stays as it is.
            if (smartCardDatas.size() > 0) {
                spanSmartAdapter.setDataItems(smartCardDatas, null);
            } else if (spanSmartAdapter.getItemCount() > 0 && cards.size() == 0) {
                com.tencent.southpole.common.utils.log.Log.d(TAG, "adapter size = " + spanSmartAdapter.getItemCount());
                ToastUtils.showShortToast("没有更多啦!");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the flag lets the next onViewCreated register observers against the new view's
        // lifecycle owner.
        observerInit = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
