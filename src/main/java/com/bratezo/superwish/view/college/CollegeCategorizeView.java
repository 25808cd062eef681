/*
 * Drop-down filter panel with four pages: area, major, school type and a combined page of grouped
 * filters. showPage shows one page and restores its lists from the committed values selectedArea,
 * selectedCollegeType and selectedTags; the package-level click listeners edit the adapters and,
 * on confirm, write those fields back and report to categoryTypeListener. Majors load
 * asynchronously: loadMajors requests data under the key in majorLevelFilter, and the EventBus
 * onEvent handlers fill the first, second or third level list when that key completes or fails.
 * The view registers with EventBus while it is constructed and unregisters when detached.
 */
package com.bratezo.superwish.view.college;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.adapter.college.AdapterBinding;
import com.bratezo.superwish.adapter.college.MajorSelectAdapter;
import com.bratezo.superwish.adapter.college.TypeSelectAdapter;
import com.bratezo.superwish.adapter.college.FilterValueAdapter;
import com.bratezo.superwish.adapter.college.TypeSelectItem;
import com.bratezo.superwish.model.CollegeDataProvider;
import com.bratezo.superwish.model.MajorListMode;
import com.bratezo.superwish.model.SchoolDataProvider;
import com.bratezo.superwish.model.base.LoadDataCompletedEvent;
import com.bratezo.superwish.model.base.LoadDataErrorEvent;
import com.bratezo.superwish.model.contact.Major;
import com.bratezo.superwish.model.contact.MajorListData;
import com.bratezo.superwish.util.NetworkUtil;
import com.bratezo.superwish.view.error.DefaultErrorView;
import com.bratezo.superwish.view.error.ErrorRetryListener;
import com.bratezo.superwish.view.error.ErrorType;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CollegeCategorizeView extends FrameLayout {

    /**
     * One listener is shared by all three major-level error views, so a retry from any of them
     * goes to the same handler.
     */
    private ErrorRetryListener errorListener = new CollegeRetryListener(this);
    private Context context;

    private View areaContainer;
    private ListView areaListView;
    /**
     * Adapter for the stand-alone area page; the combined page builds its own separate area
     * adapter, so the two keep independent selections.
     */
    FilterValueAdapter areaAdapter;
    /**
     * Committed area value, where empty or null means no limit; written on confirm and used by
     * showPage to restore both area lists.
     */
    String selectedArea;

    private View collegeTypeContainer;

    private ListView collegeTypeListView;
    FilterValueAdapter collegeTypeAdapter;
    /**
     * Committed school type value, with the same empty-means-no-limit rule as selectedArea.
     */
    String selectedCollegeType;
    /**
     * Committed tags of the combined page, in the order split from the confirmed comma-joined
     * value; the shown code only clears and refills this list, never replaces it.
     */
    List<String> selectedTags = new ArrayList<String>();

    private View majorContainer;

    private String selectedMajorCategory;
    /**
     * Major chosen on the major page, or null; a name equal to the no-limit text counts as no
     * major when filters are confirmed.
     */
    Major selectedMajor = null;
    /**
     * Set when the reset button is pressed and cleared by hide and by opening the combined page;
     * confirm reads it to decide whether to drop the chosen major.
     */
    boolean filterChanged = false;

    /**
     * Stays at the last page after hide, which is why showPage also checks visibility before
     * treating a repeat as a toggle.
     */
    private FilterType currentPageType = FilterType.NONE;
    /**
     * Key for the current major request and for matching load events; the level name it contains
     * decides which column receives the result.
     */
    String majorLevelFilter = "";

    private View moreContainer;
    private ListView categoryTypeListView;
    ListView categoryTypeContentListView;
    private ListView majorFirstLevelListView;
    private ListView majorSecondLevelListView;
    private ListView majorThirdLevelListView;

    MajorSelectAdapter firstLevelAdapter;
    MajorSelectAdapter thirdLevelAdapter;

    MajorSelectAdapter secondLevelAdapter;

    DefaultErrorView errorView;

    TypeSelectAdapter categoryTypeAdapter;
    /**
     * Groups of the combined page, told apart by their position number: 1 area, 2 tags, 3 school
     * type. Both showPage and the confirm listener switch on that number.
     */
    List<AdapterBinding> categoryGroups;
    CollegeFilterListener categoryTypeListener;
    private FilterTypeListener visibilityListener;

    public CollegeCategorizeView(Context context) {
        super(context);
        init(context, null);
    }

    public CollegeCategorizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CollegeCategorizeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * @param hasNotLimitItem 是否需要无限制
     */
    private List<TypeSelectItem> createFilterItems(List<String> items, boolean hasNotLimitItem) {
        // Builds items whose label and value are both the given string; the optional no-limit item
        // comes first with an empty value, so selecting it yields an empty filter. A null or empty
        // list yields just that item, or an empty list when hasNotLimitItem is false.
        List<TypeSelectItem> answer = new ArrayList<TypeSelectItem>();
        if (hasNotLimitItem) {
            answer.add(new TypeSelectItem(context.getResources().getString(R.string.type_no_limit), ""));
        }
        if (items != null && items.size() >= 1) {
            for (String item : items) {
                answer.add(new TypeSelectItem(item, item));
            }
        }
        return answer;
    }

    /**
     * Shows as many major columns as the level asks for, with dividers between them: 1 shows only
     * the first column, 2 adds the second column and first divider, 3 shows all; values below 2
     * behave like 1.
     */
    void updateMajorContainers(int majorLevel) {
        findViewById(R.id.major_first_container).setVisibility(View.VISIBLE);
        findViewById(R.id.major_second_container).setVisibility(majorLevel >= 2 ? View.VISIBLE : View.GONE);
        findViewById(R.id.major_third_container).setVisibility(majorLevel >= 3 ? View.VISIBLE : View.GONE);
        findViewById(R.id.major_first_line).setVisibility(majorLevel >= 2 ? View.VISIBLE : View.GONE);
        findViewById(R.id.major_second_line).setVisibility(majorLevel >= 3 ? View.VISIBLE : View.GONE);
    }

    /**
     * Registers with EventBus before building the pages, so an event posted while initMajorView
     * calls loadMajors can reach this view. The root click listener closes the panel when a tap
     * reaches this frame rather than a child that handles it.
     */
    private void init(Context context, AttributeSet attrs) {
        EventBus.getDefault().register(this);
        this.context = context;
        LayoutInflater.from(this.context).inflate(R.layout.college_category_view, this, true);
        setOnClickListener(new CloseClickListener(this));
        initAreaView();
        initCollegeTypeView();
        initMajorView();
        initCategoryView();
    }

    /**
     * Treats null and empty as the same no-limit value: (null, "") gives true, ("a", null) gives
     * false, and anything else uses plain equals.
     */
    boolean isSameString(String left, String right) {
        if (TextUtils.isEmpty(left) && TextUtils.isEmpty(right)) {
            return true;
        }
        if (left == null || right == null) {
            return false;
        } else {
            return left.equals(right);
        }
    }

    /**
     * Joins the list with commas and compares through isSameString: [a, b] gives "a,b"; a null or
     * empty list gives "", which matches null or "".
     */
    boolean isSameJoinedString(List<String> left, String right) {
        StringBuilder sb = new StringBuilder();
        if (left != null && left.size() > 0) {
            for (int i = 0; i < left.size(); i++) {
                if (i < left.size() - 1) {
                    sb.append(left.get(i) + ",");
                } else {
                    sb.append(left.get(i));
                }
            }
        }
        return isSameString(sb.toString(), right);
    }

    private void initAreaView() {
        areaContainer = findViewById(R.id.area_container);
        areaListView = (ListView) findViewById(R.id.area_listview);
        areaAdapter = new FilterValueAdapter(context);
        areaListView.setAdapter(areaAdapter);
        areaAdapter.setItems(createFilterItems(SchoolDataProvider.getInstance().loadProvinces(context), true));
        areaListView.setOnItemClickListener(new AreaItemClickListener(this));
    }

    private void initMajorView() {
        majorContainer = findViewById(R.id.major_container);
        majorFirstLevelListView = (ListView) findViewById(R.id.major_first_level_listview);
        majorSecondLevelListView = (ListView) findViewById(R.id.major_second_level_listview);
        majorThirdLevelListView = (ListView) findViewById(R.id.major_third_level_listview);
        // The first request always asks for top-level majors; this key must be set before
        // loadMajors runs below.
        majorLevelFilter = "first_level=1";
        firstLevelAdapter = new MajorSelectAdapter(context);
        majorFirstLevelListView.setAdapter(firstLevelAdapter);
        majorFirstLevelListView.setOnItemClickListener(new SecondLevelMajorClickListener(this));
        secondLevelAdapter = new MajorSelectAdapter(context);
        majorSecondLevelListView.setAdapter(secondLevelAdapter);
        majorSecondLevelListView.setOnItemClickListener(new ThirdLevelMajorClickListener(this));
        thirdLevelAdapter = new MajorSelectAdapter(context);
        majorThirdLevelListView.setAdapter(thirdLevelAdapter);
        majorThirdLevelListView.setOnItemClickListener(new MajorItemClickListener(this));

        findViewById(R.id.major_ok).setOnClickListener(new MajorConfirmClickListener(this));
        // Only the first-level error view is kept in errorView, so loading and error states are
        // shown there alone; the other two only receive the retry listener.
        errorView = (DefaultErrorView) findViewById(R.id.first_level_error_view);
        errorView.setErrorBackgroundColor(Color.WHITE);
        ((DefaultErrorView) findViewById(R.id.first_level_error_view)).setErrorListener(errorListener);
        ((DefaultErrorView) findViewById(R.id.second_level_error_view)).setErrorListener(errorListener);
        ((DefaultErrorView) findViewById(R.id.third_level_error_view)).setErrorListener(errorListener);
        // Runs last, after the adapters and error views exist, because the completion handler
        // writes into them.
        loadMajors();
    }

    /**
     * Shows the loading state, then asks MajorListMode for the current key; the result comes back
     * through onEvent, not as a return value.
     */
    final void loadMajors() {
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
            errorView.setErrorType(ErrorType.Loading);
        }
        MajorListMode.getInstance().loadData(getLoadingMajorKey());
    }

    private void initCollegeTypeView() {
        collegeTypeContainer = findViewById(R.id.college_type_container);
        collegeTypeListView = (ListView) findViewById(R.id.college_type_listview);
        collegeTypeAdapter = new FilterValueAdapter(context);
        collegeTypeListView.setAdapter(collegeTypeAdapter);
        collegeTypeAdapter.setItems(createFilterItems(CollegeDataProvider.getInstance().loadCollegeTypes(context), true));
        collegeTypeListView.setOnItemClickListener(new CollegeTypeItemClickListener(this));
    }

    private void initCategoryView() {
        moreContainer = findViewById(R.id.more_container);
        categoryTypeListView = (ListView) findViewById(R.id.category_type_listview);
        categoryTypeContentListView = (ListView) findViewById(R.id.category_type_content_listview);
        categoryTypeAdapter = new TypeSelectAdapter(context);
        categoryTypeListView.setAdapter(categoryTypeAdapter);
        categoryGroups = new ArrayList<AdapterBinding>();
        AdapterBinding areaBinding = new AdapterBinding();
        areaBinding.position = 1;
        areaBinding.label = "地区";
        // These local adapters shadow the fields of the same names, so the combined page's area
        // and type lists do not share selection with the single pages.
        FilterValueAdapter areaAdapter = new FilterValueAdapter(context);
        areaAdapter.setShowSelectTag(true);
        areaAdapter.setItems(createFilterItems(SchoolDataProvider.getInstance().loadProvinces(context), true));
        areaBinding.adapter = areaAdapter;
        categoryGroups.add(areaBinding);

        AdapterBinding tagsBinding = new AdapterBinding();
        tagsBinding.position = 2;
        tagsBinding.label = "学校标签";
        FilterValueAdapter tagAdapter = new FilterValueAdapter(context);
        // Tags are the only multi-select group; ConfirmClickListener splits their selected values
        // on commas.
        tagAdapter.setMultiSelect(true);
        tagAdapter.setShowSelectTag(true);
        tagAdapter.setItems(createFilterItems(CollegeDataProvider.getInstance().loadCollegeTags(context), true));
        tagsBinding.adapter = tagAdapter;
        categoryGroups.add(tagsBinding);

        AdapterBinding collegeBinding = new AdapterBinding();
        collegeBinding.position = 3;
        collegeBinding.label = "学校类别";
        FilterValueAdapter collegeTypeAdapter = new FilterValueAdapter(context);
        collegeTypeAdapter.setItems(createFilterItems(CollegeDataProvider.getInstance().loadCollegeTypes(context), true));
        collegeTypeAdapter.setShowSelectTag(true);
        collegeBinding.adapter = collegeTypeAdapter;
        categoryGroups.add(collegeBinding);

        categoryTypeAdapter.setItems(categoryGroups);
        // Index 1 is the tags binding, added second above, so the combined page opens on the tags
        // group.
        AdapterBinding tagBinding = categoryGroups.get(1);
        categoryTypeAdapter.setSelected(tagBinding);
        categoryTypeContentListView.setAdapter(tagBinding.adapter);

        categoryTypeListView.setOnItemClickListener(new TabClickListener(this));
        categoryTypeContentListView.setOnItemClickListener(new CategoryItemClickListener(this));
        findViewById(R.id.category_reset).setOnClickListener(new ResetClickListener(this));
        findViewById(R.id.category_ok).setOnClickListener(new ConfirmClickListener(this));
    }

    private String getLoadingMajorKey() {
        return majorLevelFilter;
    }

    /**
     * Same resource text as the no-limit filter item label; confirm compares major names against
     * it.
     */
    final String getNolimistString() {
        return context.getResources().getString(R.string.type_no_limit);
    }

    /**
     * Clears the second and third major lists, puts the first list back on no limit, collapses to
     * one column and forgets the chosen major.
     */
    public void reset() {
        if (thirdLevelAdapter != null) {
            thirdLevelAdapter.clearMajors();
        }
        if (secondLevelAdapter != null) {
            secondLevelAdapter.clearMajors();
        }
        if (firstLevelAdapter != null) {
            firstLevelAdapter.setSelectedName(getNolimistString());
        }
        updateMajorContainers(1);
        selectedMajor = null;
    }

    /**
     * Calling again with the page already open closes it; otherwise all four containers are hidden
     * and only the requested one shown, so at most one page is visible, and NONE shows the panel
     * with no page.
     */
    public void showPage(FilterType type) {
        if (this.currentPageType == type && this.getVisibility() == View.VISIBLE) {
            hide();
            currentPageType = FilterType.NONE;
        } else {
            bringToFront();
            setVisibility(View.VISIBLE);
            areaContainer.setVisibility(View.GONE);
            majorContainer.setVisibility(View.GONE);
            moreContainer.setVisibility(View.GONE);
            collegeTypeContainer.setVisibility(View.GONE);

            currentPageType = type;
            switch (type) {
                case AREA:
                    areaContainer.setVisibility(View.VISIBLE);
                    // Restores the list from the committed value, discarding any tap left
                    // unconfirmed.
                    areaAdapter.selectByValue(selectedArea);
                    break;
                case MAJOR:
                    majorContainer.setVisibility(View.VISIBLE);
                    break;
                case COLLEGE_TYPE:
                    collegeTypeContainer.setVisibility(View.VISIBLE);
                    collegeTypeAdapter.selectByValue(selectedCollegeType);
                    break;
                case SHAIXUAN:
                    // Opening the combined page starts a fresh session, so an earlier reset that
                    // was not confirmed is forgotten.
                    filterChanged = false;
                    moreContainer.setVisibility(View.VISIBLE);
                    // Each group goes back to its committed selection; the analytics event is
                    // logged only for the group whose tab is currently selected.
                    for (AdapterBinding binding : categoryGroups) {
                        switch (binding.position) {
                            case 1:
                                binding.adapter.selectByValue(selectedArea);
                                if (binding.label.equals(categoryTypeAdapter.getSelected().label)) {
                                    SuperwishApplication.getAnalytics().onEvent("ListArea");
                                }
                                break;
                            case 2:
                                if (binding.label.equals(categoryTypeAdapter.getSelected().label)) {
                                    SuperwishApplication.getAnalytics().onEvent("ListTag");
                                }
                                if (selectedTags != null && selectedTags.size() > 0) {
                                    for (String selectedTag : selectedTags) {
                                        binding.adapter.selectByValue(selectedTag);
                                    }
                                } else {
                                    binding.adapter.selectByValue("");//等同于不限
                                }
                                break;
                            case 3:
                                binding.adapter.selectByValue(selectedCollegeType);
                                if (binding.label.equals(categoryTypeAdapter.getSelected().label)) {
                                    SuperwishApplication.getAnalytics().onEvent("ListCategory");
                                }
                                break;
                            case 4:
                                binding.adapter.selectByValue(selectedMajorCategory);
                                break;
                        }
                    }
                    break;
            }
            // Reached only when a page opens; in the toggle branch hide sends NONE itself.
            if (visibilityListener != null) {
                visibilityListener.onFilterTypeChanged(currentPageType);
            }
        }
    }

    /**
     * Does not reset currentPageType, so listeners get NONE while the field still holds the last
     * page.
     */
    public void hide() {
        setVisibility(View.GONE);
        filterChanged = false;
        if (visibilityListener != null) {
            visibilityListener.onFilterTypeChanged(FilterType.NONE);
        }
    }

    public FilterType getCurrentSelectPageType() {
        return currentPageType;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the register call in init; after detaching, load events no longer reach this
        // view.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Events whose key differs from the current request are dropped. A null or empty major list
     * changes nothing, leaving the loading state on screen.
     */
    public void onEvent(LoadDataCompletedEvent event) {
        if (event == null || event.getEventKey() == null) {
            return;
        }
        if (event.getEventKey().equals(getLoadingMajorKey())) {
            MajorListData data = MajorListMode.getInstance().getData(getLoadingMajorKey());
            if (data != null && data.majors != null && data.majors.size() >= 1) {
                if (errorView != null) {
                    errorView.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(majorLevelFilter))
                    return;
                // Checked from third to first, so a key naming more than one level goes to the
                // deepest one.
                if (majorLevelFilter.contains("third_level")) {
                    thirdLevelAdapter.setMajors(data.majors);
                } else if (majorLevelFilter.contains("second_level")) {
                    secondLevelAdapter.setMajors(data.majors);
                } else if (majorLevelFilter.contains("first_level")) {
                    //把默认值加到第一层
                    List<Major> majors = new ArrayList<Major>();
                    Major nolimitItem = new Major();
                    nolimitItem.major_name = getNolimistString();
                    majors.add(nolimitItem);
                    majors.addAll(data.majors);
                    // The added no-limit entry has only a name and is marked selected before the
                    // list is set, so the first column opens on no limit.
                    firstLevelAdapter.setSelectedMajor(nolimitItem);
                    firstLevelAdapter.setMajors(majors);
                }
            }
        }
    }

    public void onEvent(LoadDataErrorEvent event) {
        if (event == null || event.getEventKey() == null) {
            return;
        }
        if (event.getEventKey().equals(getLoadingMajorKey())) {
            if (errorView != null) {
                // Picks the network message when no connection is available and the generic error
                // otherwise; both leave the retry action to errorListener.
                if (!NetworkUtil.isNetworkAvailable(SuperwishApplication.getAppContext())) {
                    errorView.setErrorType(ErrorType.NetworkNotAvailable);
                } else {
                    errorView.setErrorType(ErrorType.Error);
                }
            }
        }
    }

    public void setCategoryTypeListener(CollegeFilterListener categoryTypeListener) {
        this.categoryTypeListener = categoryTypeListener;
    }

    public void setOnViewVisibilityChangedListener(FilterTypeListener categoryTypeListener) {
        this.visibilityListener = categoryTypeListener;
    }
}
