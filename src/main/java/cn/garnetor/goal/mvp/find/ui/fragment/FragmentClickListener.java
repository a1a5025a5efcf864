/*
 * Routes debounced clicks from views bound for LookerMoneyFragment to the fragment's own onClick
 * handler.
 */
package cn.garnetor.goal.mvp.find.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FragmentClickListener extends DebouncingOnClickListener
{

	final LookerMoneyFragment_ViewBinding binding;
	final LookerMoneyFragment target;

	/**
	 * Runs for clicks the debouncing base lets through; the view is passed on so the fragment can
	 * tell views apart.
	 */
	@Override
	public void doClick(View view)
	{
		target.onClick(view);
	}

	FragmentClickListener(LookerMoneyFragment_ViewBinding lookermoneyfragment_viewbinding, LookerMoneyFragment lookermoneyfragment)
	{
		binding = lookermoneyfragment_viewbinding;
		target = lookermoneyfragment;
	}
}
