/*
 * Backs the three advert tabs with fixed positions: 0 active, 1 archive, 2 draft. Each position
 * pairs a fragment, created once in the constructor, with a title built from a resource label.
 * setCount and setupNewTitles replace titles with a count suffix and call notifyDataSetChanged so
 * the attached TabLayout redraws them. The host reaches the stored fragments through getItem and
 * clears their mass selections through cleanAllMassActions.
 */
package com.renvotix.dom.myadverts.presentation.adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.renvotix.dom.myadverts.R;
import com.renvotix.dom.myadverts.presentation.ActiveAdvertsFragment;
import com.renvotix.dom.myadverts.presentation.ArchiveAdvertsFragment;
import com.renvotix.dom.myadverts.presentation.DraftAdvertsFragment;
import com.renvotix.dom.myadverts.presentation.MyAdvertsBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MyAdvertsTitleAdapter extends FragmentStatePagerAdapter {

    private final List<String> titles = new ArrayList<>();
    /**
     * Holds one instance per tab, in the same order as titles. getItem returns these same objects
     * on every call, so callers act on the live pages.
     */
    private final List<MyAdvertsBaseFragment> fragmetList = new ArrayList<>();
    /**
     * The bare resource labels are kept so that a title can be rebuilt or restored when its count
     * changes.
     */
    private final String active_adverts;
    private final String archive_adverts;
    private final String draft_adverts;
    public MyAdvertsTitleAdapter(FragmentManager fm, int behavior, Context context) {
        super(fm, behavior);
        active_adverts = context.getResources().getString(R.string.active_adverts);
        archive_adverts = context.getResources().getString(R.string.archive_adverts);
        draft_adverts = context.getResources().getString(R.string.notepad_adverts);

        titles.add(active_adverts);
        titles.add(archive_adverts);
        titles.add(draft_adverts);

        fragmetList.add(new ActiveAdvertsFragment());
        fragmetList.add(new ArchiveAdvertsFragment());
        fragmetList.add(new DraftAdvertsFragment());


        notifyDataSetChanged();
    }

    /**
     * Non-negative counts replace a title. A zero count restores that tab's bare label.
     */
    public void setupNewTitles(int activeCount, int archiveCount, int draftCount) {
        // Requires all three title entries. A negative count skips its tab and leaves the title as
        // it was. Example: (4, -1, 0) gives "active (4)", leaves archive unchanged and sets draft
        // to its bare label.
        if (titles.size() == 3) {
            //активные объявления
            if (activeCount >= 0)
                setCount(activeCount, 0);


            //архив
            if (archiveCount >= 0)
                setCount(archiveCount, 1);

            //черновики
            if (draftCount >= 0)
                setCount(draftCount, 2);

            notifyDataSetChanged();
        }
    }

    /**
     * Example: counter 7 at position 1 gives archive_adverts + " (7)". A position outside 0 to 2
     * changes no title, but the adapter is still notified.
     */
    public void setCount(int counter, int position) {
        //обновление заголовка вкладки по позиции
        switch (position) {
            case 0: {
                if (counter > 0) {
                    String newVal = active_adverts + " (" + counter + ")";
                    titles.set(position, newVal);
                } else {
                    titles.set(position, active_adverts);
                }
                break;
            }
            case 1: {
                if (counter > 0) {
                    String newVal = archive_adverts + " (" + counter + ")";
                    titles.set(position, newVal);
                } else {
                    titles.set(position, archive_adverts);
                }
                break;
            }
            case 2: {
                if (counter > 0) {
                    String newVal = draft_adverts + " (" + counter + ")";
                    titles.set(position, newVal);
                } else {
                    titles.set(position, draft_adverts);
                }
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Calls cleanMassActions on every stored tab fragment, whether or not it is the current page.
     */
    public void cleanAllMassActions() {
        if (!fragmetList.isEmpty()) {
            for (MyAdvertsBaseFragment myAdvertsBaseFragment : fragmetList) {
                myAdvertsBaseFragment.cleanMassActions();
            }
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles always has three entries, matching getCount, so every position the pager asks for
        // is in range.
        return titles.get(position);
    }

    @NonNull
    @Override
    public MyAdvertsBaseFragment getItem(int position) {
        return fragmetList.get(position);
    }

    @Override
    public int getCount() {
        // The tab count is the size of the fragment list, which is three, the same as the number
        // of titles.
        return fragmetList.size();
    }
}
