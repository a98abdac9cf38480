/*
 * Holds list items in a LinkedHashMap keyed by row position, with maxIndex tracking the highest
 * key. Subclasses find a row's child views once in initItemView, and initView binds one item on
 * every getView call. None of the setPosition, append or clear methods calls notifyDataSetChanged.
 * getCount counts entries, so every item shows only while the keys run from 0 without gaps.
 */
package com.valtevio.mxx.view.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 自定义基础适配器，按位置保存数据
 * 
 * @param <T>
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {
	private LinkedHashMap<Integer, T> soure = new LinkedHashMap<Integer, T>();
	private Context context;
	private int layoutid;
	/**
	 * Highest position placed, or -1 when empty; append(T) writes the next item at maxIndex + 1,
	 * so this value must track the map's keys.
	 */
	private int maxIndex = -1;

	public MyBaseAdapter(Context context, int layoutid) {
		this.context = context;
		this.layoutid = layoutid;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		// Every row reports itself disabled, so the list treats no row as clickable or selectable.
		return false;
	}

	@Override
	public int getCount() {
		return soure.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * 将对象放入指定位置
	 * 
	 * @param postion
	 *            指定位置
	 * @param value
	 *            传入的对象
	 * @param iscorver
	 *            postion位置已有数据时是否覆盖
	 */
	public MyBaseAdapter<T> setPosition(int postion, T value, boolean iscorver) {
		// Negative positions are refused; maxIndex can only rise here, so overwriting a lower
		// position leaves it unchanged.
		if (postion < 0) {
			throw new ArrayIndexOutOfBoundsException(postion);
		}
		if (!soure.containsKey(postion) || iscorver) {
			soure.put(postion, value);
			maxIndex = Math.max(maxIndex, postion);
		}
		return this;
	}

	/**
	 * 将对象放入指定位置
	 * 
	 * @param postion
	 *            指定位置
	 * @param value
	 *            传入的对象
	 */
	public MyBaseAdapter<T> setPosition(int postion, T value) {
		setPosition(postion, value, true);
		return this;
	}

	/**
	 * 将对象放入指定位置，和setPosition不同的是，该方法适配于在指定位置插入数据，而setPosition是覆盖，所以在任意一个位置插入数据都是安全的，
	 * 不会对之前已经存在的position上的value对象覆盖
	 * 
	 * @param position
	 *            指定位置
	 * @param value
	 *            传入的对象
	 */
	public MyBaseAdapter<T> append(int position, T value) {
		// On an occupied position the existing item stays and the new one lands at position + 1.
		// Example: with keys 0,1,2, append(1, X) moves 2 to 3 and then puts X at 2, leaving
		// maxIndex at 3. The loop runs downward, so each entry moves into a key that is already
		// empty.
		if (soure.containsKey(position)) {
			//从最大位置开始，将指定位置之后的数据依次后移一位
			for (int i = maxIndex; i > position; i--) {
				if (soure.containsKey(i)) {
					this.setPosition(i + 1, soure.remove(i));
				}
			}
			this.setPosition(position + 1, value);
		} else {
			//若指定位置没有数据直接放入
			this.setPosition(position, value);
		}
		return this;
	}

	/**
	 * 向附加的对象加一个对象
	 * 
	 * @param value
	 * @return
	 */
	public MyBaseAdapter<T> append(T value) {
		//比如之前有的数据0-9，此刻maxIndex是9，我要向后追加的话，就应该从10开始，所以++maxIndex
		this.append(++maxIndex, value);
		return this;
	}

	/**
	 * 向附加的对象加多个对象
	 * 
	 * @param value
	 * @return
	 */
	public MyBaseAdapter<T> append(T... value) {
		if (value != null) {
			for (T n : value) {
				this.append(n);
			}
		}
		return this;
	}

	/**
	 * 向附加的对象加多个对象
	 * 
	 * @param value
	 * @return
	 */
	public MyBaseAdapter<T> append(List<T> value) {
		if (value != null) {
			for (T n : value) {
				this.append(n);
			}
		}
		return this;
	}

	/**
	 * 向附加的对象加多个对象
	 * 
	 * @param value
	 * @return
	 */
	public MyBaseAdapter<T> append(Collection<T> value) {
		if (value != null) {
			for (T n : value) {
				this.append(n);
			}
		}
		return this;
	}

	/**
	 * 全部清除
	 */
	public void clear() {
		soure.clear();
		maxIndex = -1;
	}

	/**
	 * 清除指定对象
	 * 
	 * @param value
	 */
	public void clear(T value) {
		// Matching is by identity (==), and only the first match is removed. Example: with 0:A,
		// 1:B, 2:C, clear(B) removes key 1, moves C to 1, and maxIndex drops to 1.
		boolean flag = false;
		for (int i = 0; i <= maxIndex; i++) {
			T obj = soure.get(i);
			if (obj != null) {
				if (flag) {
					soure.remove(i);
					soure.put(i - 1, obj);
				}
				// Every entry after the first match moves down one position, and the matched entry
				// is removed.
				if (obj == value && !flag) {
					soure.remove(i);
					flag = true;
				}
			}
		}
		if (flag) {
			//前移后最后一个位置已多余，移除
			soure.remove(maxIndex);
			maxIndex--;
		}
	}
	
	/**
	 * 清除指定对象的类型
	 * 
	 * @param clazz
	 */
	public void clear(Class<?> clazz){
		// Removes every entry whose runtime class is exactly clazz, without shifting later items,
		// so holes can remain; maxIndex is moved to the highest remaining key.
		Set<Map.Entry<Integer, T>> set = soure.entrySet();
		int oldSize = soure.size();
		int oldMaxId = maxIndex;
		for(Iterator<Map.Entry<Integer, T>> iter = set.iterator(); iter.hasNext();){
			Map.Entry<Integer, T> entry = iter.next();
			if(entry.getValue().getClass() == clazz){
				Integer key = entry.getKey();
				//进行删除操作，此时基本需求已经满足了
				iter.remove();
				//如果当前位置是最大位置，我们必须重置最大位置游标 maxIndex
				if(key == maxIndex){
					if(soure.isEmpty()){
						maxIndex = -1;
						continue;
					}
					//当maxIndex <= 2*oldSize时，用简单算法就可以了
					if(oldMaxId <= 2*oldSize){
						int index = maxIndex;
						//但是注意 ，不能确定是否是空洞，所以要一直遍历知道找到一个有值的key
						do{
							//向前查找
							--index;
							if(soure.get(index) != null){
								break;
							}
						}while(true);
						maxIndex = index;
					}
				}
			}
		}
		//如果算法更新完之后，maxIndex> 2*oldSize，则只能用遍历的方法了 o(n)
		if(oldMaxId > 2*oldSize){
			maxIndex = -1;
			for(int key : soure.keySet()){
				maxIndex = Math.max(key, maxIndex);
			}
		}
	}

	/**
	 * 初始化单个项目控件，之后主函数初始化数据时根据id找到该控件并初始化
	 * 
	 * @param views
	 * @param convertView
	 */
	public abstract void initItemView(SparseArray<View> views, View convertView);

	/**
	 * 初始化单个项目数据
	 * 
	 * @param views
	 * @param postion
	 * @param value
	 */
	public abstract void initView(SparseArray<View> views, int postion, T value);

	@Override
	public View getView(int postion, View convertView, ViewGroup parent) {
		T value = soure.get(postion);
		SparseArray<View> views;
		// A new row is inflated without a parent, and its views are cached as the tag, which
		// recycled rows reuse. value is null when no item sits at this position.
		if (convertView == null) {
			views = new SparseArray<View>();
			convertView = View.inflate(context, layoutid, null);
			initItemView(views, convertView);
			convertView.setTag(views);
		}
		views = (SparseArray<View>) convertView.getTag();
		initView(views, postion, value);
		return convertView;
	}
}
