/*
 * Supplies one DramaListFragment page per category entry, passing the entry's id as that
 * fragment's "position" argument, so the page count follows the list size.
 */
package mm.fanshanjia.cloud.ui.fragment

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import mm.fanshanjia.cloud.bean.CategoryChild

internal class DramaPagerAdapter(fragment: Fragment, tabTitles: ArrayList<CategoryChild>) :
    FragmentStateAdapter(fragment) {

    private val tabTitlesIn = tabTitles

    override fun getItemCount() = tabTitlesIn.size

    override fun createFragment(position: Int) = DramaListFragment.newInstance(tabTitlesIn[position].id)


}
