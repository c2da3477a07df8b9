/*
 * Hosts the active, archive and draft advert tabs in a pager whose titles show a count per tab.
 * getAdvertsCount hands the repository a count query together with this fragment, and
 * setupAdvertCounts takes the RealtiesCount result: it caches the three totals, rewrites the tab
 * titles and stores the active total in shared preferences. Two broadcast receivers exist while
 * the view does and are removed in onDestroy. One triggers a full recount, and the other subtracts
 * an amount from a single cached count. The title adapter is built before counts or broadcasts can
 * arrive, because both write their titles through it.
 */
package com.renvotix.dom.myadverts.presentation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renvotix.core_api.mediators.AppWithFacade;
import com.renvotix.dom.myadverts.R;
import com.renvotix.dom.myadverts.di.MyAdvertsComponent;
import com.renvotix.dom.myadverts.dto.RealtiesCount;
import com.renvotix.dom.myadverts.graphqlRequests.AdvertsCountRequest;
import com.renvotix.dom.myadverts.presentation.adapters.MyAdvertsTitleAdapter;
import com.renvotix.dom.myadverts.presentation.interfaces.MyAdvertsCounterHandler;
import com.renvotix.dom.myadverts.presentation.interfaces.MyAdvertsDataProvider;
import com.renvotix.dom.myadverts.presentation.interfaces.MyAdvertsTitleAdapterProvider;
import com.renvotix.dom.myadverts.repository.MyAdvertRepository;
import com.renvotix.dom.resources.customViewElements.CustomViewPager;

import javax.inject.Inject;

/**
 * Implements the counter, adapter and data interfaces so that other code can reach its count
 * callback, its title adapter and its recount trigger through those types.
 */
public class MyAdvertsFragment extends Fragment implements MyAdvertsCounterHandler, MyAdvertsTitleAdapterProvider, MyAdvertsDataProvider {

    private MyAdvertsTitleAdapter titleAdapter;
    private CustomViewPager viewPager;
    private TabLayout tabLayout;
    private SharedPreferences sPref;
    private Context mContext;
    private BroadcastReceiver advertsCountReceiver, decrementCountReceiver;

    /**
     * Cached totals for each tab. Each server result overwrites them, and decrement broadcasts
     * lower them until the next recount.
     */
    int activeCount, archiveCount;
    private int draftCount;
    @Inject
    MyAdvertRepository repository;

    public static MyAdvertsFragment newInstance() {
        return new MyAdvertsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injecting in onCreate means the repository is already set when onCreateView first calls
        // getAdvertsCount. The cast requires the application to implement AppWithFacade, or a
        // ClassCastException is thrown.
        MyAdvertsComponent.Companion.create(((AppWithFacade) requireActivity().getApplication()).getFacade())
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_adverts, container, false);
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.view_pager);
        mContext = getContext();
        sPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        // The adapter must exist before the count request and the receivers are set up, since both
        // update titles through titleAdapter.
        setupViewPager();
        getAdvertsCount();

        // onCreateView can run again on the same instance when its view is recreated.
        // Unregistering the old pair first keeps each receiver registered only once.
        if (advertsCountReceiver != null) {
            mContext.unregisterReceiver(advertsCountReceiver);
            mContext.unregisterReceiver(decrementCountReceiver);
        }
        // Any sender in this app of "ACTION_GET_ADVERTS_COUNT" triggers a full recount from the server.
        advertsCountReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                getAdvertsCount();
            }
        };
        ContextCompat.registerReceiver(mContext, advertsCountReceiver, new IntentFilter("ACTION_GET_ADVERTS_COUNT"), ContextCompat.RECEIVER_NOT_EXPORTED);

        decrementCountReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing DECREMENT_VALUE reads as 0, so the count stays the same while its
                // title is still rewritten.
                int decrementCounter = intent.getIntExtra("DECREMENT_VALUE", 0);

                // String.valueOf turns a missing type extra into the string "null", which matches
                // no case, instead of letting the switch throw on a null String.
                switch (String.valueOf(intent.getStringExtra("DECREMENT_FRAGMENT_TYPE"))) {
                    case "DECREMENT_ACTIVE_COUNT": {
                        // Example: activeCount 5 with a decrement of 2 gives 3, and tab 0 reads
                        // "label (3)". At 0 or below the tab shows its bare label. Positions
                        // follow the adapter's order: 0 active, 1 archive, 2 draft.
                        activeCount -= decrementCounter;
                        titleAdapter.setCount(activeCount, 0);
                        break;
                    }
                    case "DECREMENT_DRAFT_COUNT": {
                        draftCount -= decrementCounter;
                        titleAdapter.setCount(draftCount, 2);
                        break;
                    }
                    case "DECREMENT_ARCHIVE_COUNT": {
                        archiveCount -= decrementCounter;
                        titleAdapter.setCount(archiveCount, 1);
                        break;
                    }

                }
            }
        };
        ContextCompat.registerReceiver(mContext, decrementCountReceiver, new IntentFilter("ACTION_DECREMENT"), ContextCompat.RECEIVER_NOT_EXPORTED);
        return view;
    }

    private void setupViewPager() {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page, and the other pages
        // stay started.
        titleAdapter = new MyAdvertsTitleAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mContext);
        viewPager.setPagingEnabled(true);
        viewPager.setAdapter(titleAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // With three pages, a limit of 3 keeps every page's fragment alive while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(3);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // getItem returns the instance the adapter holds rather than a new one, so the
                // calls below reach the fragment that is shown.
                Fragment pageSelectedFragment = titleAdapter.getItem(position);
                // Mass selections are cleared on all three pages whenever the tab changes, before
                // the new page styles the toolbar.
                titleAdapter.cleanAllMassActions();
                // setupToolbarStyle runs only on a page attached to its host. A page that is not
                // yet added is skipped.
                if (pageSelectedFragment.isAdded()) {
                    if (pageSelectedFragment instanceof ActiveAdvertsFragment) {
                        ((ActiveAdvertsFragment) pageSelectedFragment).setupToolbarStyle();
                    } else if (pageSelectedFragment instanceof DraftAdvertsFragment) {
                        ((DraftAdvertsFragment) pageSelectedFragment).setupToolbarStyle();
                    } else if (pageSelectedFragment instanceof ArchiveAdvertsFragment) {
                        ((ArchiveAdvertsFragment) pageSelectedFragment).setupToolbarStyle();
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            // A missing key reads as -1. Only 0, 1 or 2 move the pager, and any other value leaves
            // it where it is.
            int advertTabToShow = getArguments().getInt("ADVERTS_TAB", -1);
            switch (advertTabToShow) {
                case 0: {
                    viewPager.setCurrentItem(advertTabToShow);
                    break;
                }
                case 1: {
                    viewPager.setCurrentItem(advertTabToShow);
                    break;
                }

                case 2: {
                    viewPager.setCurrentItem(advertTabToShow);
                    break;
                }
            }

        }

    }

    @Override
    public void getAdvertsCount() {
        // The query asks for the active, drafts and archive totals, and this fragment is passed as
        // the object the repository works with.
        repository.getMyAdvertsCount(new AdvertsCountRequest("query getMyAdvertsCount {realtiesCount {active drafts archive}}"),MyAdvertsFragment.this);
    }

    @Override
    public void setupAdvertCounts(RealtiesCount accountDetails) {
        // Overwriting the cached fields here means later decrement broadcasts subtract from the
        // server's figures.
        int active = accountDetails.getActive();
        int archive = accountDetails.getArchive();
        int draft = accountDetails.getDrafts();
        activeCount = active;
        archiveCount = archive;
        draftCount = draft;
        titleAdapter.setupNewTitles(active, archive, draft);

        //записываем в настройки количество активных объявлений
        SharedPreferences.Editor editor = sPref.edit();
        // Only the active total is persisted, under "my_active_advert_counter". apply() writes to
        // disk in the background, and the in-memory value is visible at once.
        editor.putInt("my_active_advert_counter", active);
        editor.apply();

        //обновление заголовков полученных с сервера
        titleAdapter.notifyDataSetChanged();
    }

    @Override
    public MyAdvertsTitleAdapter getTitleAdapter() {
        return titleAdapter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Must mirror registration: unregistering a receiver that is not registered throws
        // IllegalArgumentException. Both are registered with the view, so a fragment destroyed
        // without one has none.
        if (advertsCountReceiver != null) {
            mContext.unregisterReceiver(advertsCountReceiver);
            mContext.unregisterReceiver(decrementCountReceiver);
        }
    }
}
