/*
 * Serves one YearFragment per entry of mYears to a ViewPager, passing the year as an Int argument
 * along with the shared listener. Live pages are tracked by position so refreshNearbyPages can
 * reach the current page and its neighbours.
 */
package com.galrifen.calendar.adapters

import android.os.Bundle
import android.util.SparseArray
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.galrifen.calendar.fragments.YearFragment
import com.galrifen.calendar.interfaces.NavigationListener

class MyYearPagerAdapter(fm: FragmentManager, val mYears: List<Number>, val mListener: NavigationListener) : FragmentStatePagerAdapter(fm) {
    private val fragments = SparseArray<Fragment>()

    override fun getCount() = mYears.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // A fragment restored from saved state may come back without getItem running, so it is
        // recorded here as well.
        val fragment = super.instantiateItem(container, position) as Fragment
        fragments.put(position, fragment)
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Dropping the entry keeps refreshNearbyPages from calling into a page the pager has
        // destroyed.
        fragments.remove(position)
        super.destroyItem(container, position, `object`)
    }

    override fun getItem(position: Int): Fragment {
        val bundle = Bundle()
        // Any fractional part of the Number is cut off by toInt, so 12.7 becomes 12.
        bundle.putInt("year", mYears[position].toInt())
        return YearFragment().apply {
            arguments = bundle
            setListener(mListener)
            fragments.put(position, this)
        }
    }

    // Refreshes the page at pos and its direct neighbours, if they exist
    fun refreshNearbyPages(pos: Int) {
        for (i in -1..1) {
            (fragments[pos + i] as YearFragment?)?.refreshItems()
        }
    }
}
