/*
 * Holds one cached CacheObj per class for a data manager and notifies UI managers that watch those
 * classes. borrow creates an instance lazily with its no-argument constructor and stores it with
 * putIfAbsent, so concurrent first calls end up sharing one object. giveBack pushes the object to
 * each matching watcher callback and then tries to write it out. watch records callbacks per UI
 * manager class and cached-object class in the instance map noticeList_, and also records in the
 * static globalNoticeList_ which data manager classes a UI class watches. The static reqNoticeMe
 * and reqIgnoreMe use that global index to replay current values to a UI class or to drop all its
 * registrations across managers.
 */
package com.valtevio.mxx.limitart.define;

import android.support.v4.util.ArrayMap;
import android.util.Log;

import com.valtevio.mxx.limitart.util.LogUtil;
import com.valtevio.mxx.limitart.util.StringUtil;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * --------------------------------------------------------------------
 * 
 * ----------------去自动化，真正的为你所控------------------------------
 * 
 * 数据管理（公用数据）
 * 
 */
public abstract class BaseDataManager {
	private static String TAG = LogUtil.TAG(BaseDataManager.class);
	/**
	 * Static index from a UI manager class to the data manager classes holding watches for it;
	 * watch and ignore keep it in step with noticeList_.
	 */
	private static ArrayMap<Class<? extends BaseUIManager>, HashSet<Class<? extends BaseDataManager>>> globalNoticeList_ = new ArrayMap<>();// 全局通知列表
	/**
	 * Per-manager watches: UI class, then cached-object class, then callbacks in registration
	 * order.
	 */
	private ArrayMap<Class<? extends BaseUIManager>, ArrayMap<Class<? extends CacheObj>, List<IWatchCallback>>> noticeList_ = new ArrayMap<>();// 本地通知列表
	private ConcurrentHashMap<Class<? extends CacheObj>, CacheObj> cacheMap_ = new ConcurrentHashMap<>();// 缓存列表

	public <T extends CacheObj> T borrow(Class<T> t) {
		return borrow(t, false);
	}

	/**
	 * 
	 * @param t
	 *            初始化对象类
	 * @param onlyRead
	 *            是否只读
	 * @return 对象
	 */
	public <T extends CacheObj> T borrow(Class<T> t, boolean onlyRead) {
		CacheObj cobj = cacheMap_.get(t);
		if (cobj == null) {
			try {
				// Needs an accessible no-argument constructor; any failure is logged and borrow
				// returns null.
				cobj = t.newInstance();
			} catch (Exception e) {
				Log.e(TAG, e.getMessage());
				return null;
			}
			// putIfAbsent settles a race: if another thread stored first, its object is used and
			// the freshly made one is discarded, and only the thread that stored its own object
			// loads data from the file.
			CacheObj putIfAbsent = cacheMap_.putIfAbsent(t, cobj);
			if (putIfAbsent != null) {
				cobj = putIfAbsent;
			}
			if (putIfAbsent == null && cobj.getFilePath() != null) {
				DataInputStream input = readFile(cobj.getFilePath());
				if (input != null) {
					try {
						cobj.read(input);
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						try {
							input.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
		return (T) cobj;
	}

	/**
	 * 每次还必须通知UI
	 * 
	 * @param cacheObj
	 */
	public void giveBack(CacheObj cacheObj) {
		if (cacheObj != null) {
			// Watchers are notified before the write is attempted, so they receive the object even
			// if saving fails.
			noticeUI(cacheObj);
			if (cacheObj.getFilePath() != null) {
				DataOutputStream stream = getFileDataOutputSteam(cacheObj.getFilePath());
				if (stream != null) {
					try {
						cacheObj.write(stream);
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						try {
							stream.flush();
						} catch (IOException e) {
							e.printStackTrace();
						}
						try {
							stream.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
	}

	/**
	 * 
	 * @param clazz
	 *            初始化对象类
	 */
	public <T extends CacheObj> void destory(Class<T> clazz) {
		// Removes the cached object and deletes its backing file, so the next borrow starts from a
		// new instance.
		CacheObj remove = cacheMap_.remove(clazz);
		if (remove != null) {
			deleteJsonFile(remove.getFilePath());
		}
	}

	/**
	 * 
	 * @param clazz
	 *            初始化对象类
	 */
	public <T extends CacheObj> void release(Class<T> clazz) {
		// Drops the cached object but keeps its file; when something was cached, borrow
		// immediately creates a replacement, which may load from that file.
		CacheObj remove = cacheMap_.remove(clazz);
		if (remove != null) {
			borrow(clazz);
		}
	}

	/**
	 * 删除json更新文件
	 * 
	 * @param filePath
	 */
	private void deleteJsonFile(String filePath) {
		// Empty or null paths are ignored, and a file that does not exist is left alone.
		if (!StringUtil.isEmptyOrNull(filePath)) {
			File file = new File(filePath);
			if (file.exists()) {
				file.delete();
			}
		}
	}

	/*
	 * 获取文件写入流，当前未实现
	 */
	private DataOutputStream getFileDataOutputSteam(String filePath) {
		return null;
	}

	/*
	 * 读取文件，当前未实现
	 */
	private DataInputStream readFile(String filePath) {
		return null;
	}

	/**
	 * 所有DataManager均需要向global请求注册/取消注册
	 * 
	 * @param bManager
	 */
	public static void reqNoticeMe(Class<? extends BaseUIManager> bManager) {
		// 检查object是否存在
		Set<Class<? extends BaseDataManager>> set = globalNoticeList_.get(bManager);
		if (set != null) {
			// For each data manager watched by this UI class, every callback registered for a
			// cached class that currently holds an object receives that object; classes not yet
			// borrowed are skipped.
			for (Class<? extends BaseDataManager> baseDataManager : set) {
				BaseDataManager dataManager = MNGS.dataMng(baseDataManager);
				ArrayMap<Class<? extends CacheObj>, List<IWatchCallback>> map = dataManager.noticeList_.get(bManager);
				if (map!=null) {
					for (Map.Entry<Class<? extends CacheObj>, List<IWatchCallback>> callbacks : map.entrySet()) {
						CacheObj object = dataManager.cacheMap_.get(callbacks.getKey());
						if (object!=null) {
							List<IWatchCallback> value = callbacks.getValue();
							for (IWatchCallback iWatchCallback : value) {
								iWatchCallback.onNotified(object);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * 
	 * @param bManager
	 */
	public static void reqIgnoreMe(Class<? extends BaseUIManager> bManager) {
		Set<Class<? extends BaseDataManager>> set = globalNoticeList_.get(bManager);
		if (set != null) {
			// The set is copied because ignore removes this manager's class from the same set
			// during the loop.
			for (Class<? extends BaseDataManager> baseDataManager : new ArrayList<>(set)) {
				BaseDataManager dataManager = MNGS.dataMng(baseDataManager);
				dataManager.ignore(bManager);
			}
		}
	}

	private void noticeUI(CacheObj cacheObj) {
		Iterator<ArrayMap<Class<? extends CacheObj>, List<IWatchCallback>>> iterator = noticeList_.values().iterator();
		while (iterator.hasNext()) {
			ArrayMap<Class<? extends CacheObj>, List<IWatchCallback>> callbacks = iterator.next();
			// Lookup uses the object's exact runtime class, so a watch on a superclass does not
			// receive subclass instances.
			List<IWatchCallback> datas = callbacks.get(cacheObj.getClass());
			if (datas != null) {
				for (int i = 0; i < datas.size(); i++) {
					IWatchCallback indata = datas.get(i);
					indata.onNotified(cacheObj);
				}
			}
		}
	}

	/**
	 * Removes every watch this manager holds for the UI class, then unlists this manager from the
	 * global index; an emptied set stays in globalNoticeList_.
	 */
	private void ignore(Class<? extends BaseUIManager> bManager) {
		// 局部list
		noticeList_.remove(bManager);
		// 全局list
		if (globalNoticeList_.containsKey(bManager)) {
			globalNoticeList_.get(bManager).remove(getClass());
		}
	}

	/**
	 * 
	 * @param clsui
	 *            uimanager的类
	 * @param clscacheobj
	 *            cacheobj的类
	 * @param callback
	 *            回调
	 */
	@SuppressWarnings("null")
	public void watch(Class<? extends BaseUIManager> clsui, Class<? extends CacheObj> clscacheobj,
			IWatchCallback callback) {
		if (callback == null) {
			throw new NullPointerException();
		}
		if (!noticeList_.containsKey(clsui)) {
			noticeList_.put(clsui, new ArrayMap<Class<? extends CacheObj>, List<IWatchCallback>>());
		}
		ArrayMap<Class<? extends CacheObj>, List<IWatchCallback>> map = noticeList_.get(clsui);
		if (!map.containsKey(clscacheobj)) {
			map.put(clscacheobj, new ArrayList<IWatchCallback>());
		}
		List<IWatchCallback> datas = map.get(clscacheobj);
		// No duplicate check: the same callback added twice is notified twice.
		datas.add(callback);
		// 全局list
		if (!globalNoticeList_.containsKey(clsui)) {
			globalNoticeList_.put(clsui, new HashSet<Class<? extends BaseDataManager>>());
		}
		// getClass() is the concrete subclass, which is the key reqNoticeMe and reqIgnoreMe later
		// pass to MNGS.dataMng.
		globalNoticeList_.get(clsui).add(getClass());
	}
}
