/*
 * Lists Ranking entries, each bound into a MajorRankingItemView that receives the entry and its
 * position. A recycled view is reused only if it already is a MajorRankingItemView. Otherwise the
 * layout is inflated and cast, which requires its root to be that view type.
 */
package com.bratezo.superwish.adapter.major;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bratezo.superwish.R;
import com.bratezo.superwish.model.contact.MajorDetailData.Ranking;
import com.bratezo.superwish.view.major.MajorRankingItemView;

import java.util.List;

public class MajorRankingAdapter extends BaseAdapter {
	
	private List<Ranking> rankings;
	private Context context;
	
	public MajorRankingAdapter(Context ctx){
		super();
		this.context = ctx;
	}
	
	public void setRankings(List<Ranking> rankings){
		// Kept by reference; null shows as empty because getCount then returns 0.
		this.rankings = rankings;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return rankings == null ? 0 : rankings.size();
	}

	@Override
	public Object getItem(int position) {
		if(rankings != null && position < rankings.size()){
			return rankings.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View couvertView, ViewGroup parent) {
		MajorRankingItemView v ;
		if(couvertView != null && couvertView instanceof MajorRankingItemView)
			v = (MajorRankingItemView)couvertView;
		else
			v = (MajorRankingItemView)View.inflate(context, R.layout.view_major_majorrankingitemview, null);
		
		Ranking ranking = rankings.get(position);
		// A null entry skips setRanking, so the view keeps whatever it showed last.
		if(ranking != null)
			v.setRanking(ranking, position);
		return v;
	}
	

}
