/*
 * Serves one MonthFragment per entry of mCodes to a ViewPager, giving each its code string and the
 * shared listener. It also keeps a map from position to each page that is still alive, so a page
 * and its neighbours can be told to refresh.
 */
package com.galrifen.calendar.adapters

import android.os.Bundle
import android.util.SparseArray
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.galrifen.calendar.fragments.MonthFragment
import com.galrifen.calendar.interfaces.NavigationListener

class MyMonthPagerAdapter(fm: FragmentManager, val mCodes: List<String>, val mListener: NavigationListener) : FragmentStatePagerAdapter(fm) {
    /**
     * Filled by getItem and instantiateItem and emptied by destroyItem, so it only holds pages the
     * pager has not destroyed.
     */
    private val fragments = SparseArray<Fragment>()

    override fun getCount() = mCodes.size

    override fun getItem(position: Int): Fragment {
        val bundle = Bundle()
        bundle.putString("day_code", mCodes[position])
        return MonthFragment().apply {
            arguments = bundle
            setListener(mListener)
            fragments.put(position, this)
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The superclass can return a fragment restored from saved state without calling getItem,
        // so the map is updated here too.
        val fragment = super.instantiateItem(container, position) as Fragment
        fragments.put(position, fragment)
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        fragments.remove(position)
        super.destroyItem(container, position, `object`)
    }

    // Refreshes the page at pos and its direct neighbours, if they exist
    fun refreshNearbyPages(pos: Int) {
        // At pos 0 the lookup for -1 finds no entry and yields null, so the safe call skips it.
        for (i in -1..1) {
            (fragments[pos + i] as MonthFragment?)?.refreshItems()
        }
    }
}
