/*
 * Generic ORMLite data access base: subclasses supply getDao, and every query, create, update and
 * delete here goes through that DAO. The constructor obtains the shared DatabaseHelper from
 * OpenHelperManager before any subclass code runs, so subclass getDao methods can read dbHelper
 * directly. Query helpers build a QueryBuilder, chain conditions with AND and hand the prepared
 * statement to queryPrepared; the delete-by-field helpers first query matching rows and then
 * delete that list. SQLException from ORMLite propagates to the caller.
 */
package com.bratezo.superwish.dao;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedDelete;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.util.TextUtils;

public abstract class BaseDao<T> {
	protected DatabaseHelper dbHelper;
	protected Context context;

	public BaseDao(Context context) {
		this.context = context;
		// Must run before any getDao call: subclasses read the dbHelper field directly, which
		// would still be null without this.
		getDbHelper();// 初始化了一次数据库
	}

	/**
	 * 根据查询条件删除相应的数据
	 * 
	 * @throws java.sql.SQLException
	 */
	public int deleteWhere(PreparedDelete<T> pq) throws java.sql.SQLException {
		// Returns the number of rows the prepared delete removed.
		return getDao().delete(pq);
	}

	public int createEntity(T entity) throws java.sql.SQLException {
		return getDao().create(entity);
	}

	public int deleteEntities(List<T> list) throws java.sql.SQLException {
		return getDao().delete(list);
	}

	/**
	 * Fetched lazily from OpenHelperManager, which shares one DatabaseHelper instance among its
	 * users; later calls reuse the field.
	 */
	public DatabaseHelper getDbHelper() {
		if (dbHelper == null) {
			dbHelper = OpenHelperManager.getHelper(context,
					DatabaseHelper.class);
		}
		return dbHelper;
	}

	public abstract Dao<T, Integer> getDao() throws java.sql.SQLException;

	/**
	 * 按照条件进行查询
	 * 
	 * @param preparedQuery
	 *            查询的条件
	 * @throws java.sql.SQLException
	 */
	public List<T> queryPrepared(PreparedQuery<T> preparedQuery)
			throws java.sql.SQLException {
		return getDao().query(preparedQuery);
	}

	/**
	 * 查询字段等于给定值的所有实体
	 * 
	 * @throws java.sql.SQLException
	 */
	public List<T> queryByField(String key, String value)
			throws java.sql.SQLException {
		return queryByFieldMatch(key, value, false);
	}

	/**
	 * 按字段查询，isMatch 为 true 时进行模糊查询
	 * 
	 * @throws java.sql.SQLException
	 */
	public List<T> queryByFieldMatch(String key, String value, boolean isMatch)
			throws java.sql.SQLException {
		QueryBuilder<T, Integer> contactBuilder = getDao().queryBuilder();
		// eq compares for equality; like passes value unchanged, so the caller must include any %
		// or _ wildcards, e.g. value "%abc%" for a substring match.
		if (!isMatch) {
			contactBuilder.where().eq(key, value);
		} else {
			contactBuilder.where().like(key, value);
		}
		return queryPrepared(contactBuilder.prepare());
	}

	/**
	 * 根据查询关键字列表查询对应值的列表
	 * 
	 * @throws java.sql.SQLException
	 */
	public List<T> queryByFieldMap(Map<String, Object> map)
			throws java.sql.SQLException {
		QueryBuilder<T, Integer> contactBuilder = getDao().queryBuilder();
		// An empty map adds no where clause, so the query returns every row.
		if (!map.isEmpty()) {
			Where<T, Integer> where = contactBuilder.where();
			Set<String> keySet = map.keySet();
			List<String> keyList = new ArrayList<String>();
			keyList.addAll(keySet);
			// The first key starts the clause and each later key is joined with AND, in the map's
			// iteration order; e.g. {a: 1, b: 2} gives a = 1 AND b = 2.
			for (int i = 0; i < keyList.size(); i++) {
				if (i == 0) {
					where.eq(keyList.get(i), map.get(keyList.get(i)));
				} else {
					where.and().eq(keyList.get(i), map.get(keyList.get(i)));
				}
			}
		}
		return queryPrepared(contactBuilder.prepare());
	}

	/**
	 * 字段等于、大于和小于给定值的情况
	 * 
	 * @param arguments
	 *            等于条件
	 * @param min
	 *            大于条件
	 * @param max
	 *            小于条件
	 * @throws java.sql.SQLException
	 */
	public List<T> queryByFieldRanges(Map<String, Object> arguments,
			Map<String, Object> min, Map<String, Object> max)
			throws java.sql.SQLException {
		// All three maps must be non-null; pass an empty map to skip a group.
		QueryBuilder<T, Integer> contactBuilder = getDao().queryBuilder();
		Where<T, Integer> where = contactBuilder.where();
		if (!arguments.isEmpty()) {
			Set<String> keySet = arguments.keySet();
			List<String> keyList = new ArrayList<String>();
			keyList.addAll(keySet);
			for (int i = 0; i < keyList.size(); i++) {
				if (i == 0) {
					where.eq(keyList.get(i), arguments.get(keyList.get(i)));
				} else {
					where.and().eq(keyList.get(i),
							arguments.get(keyList.get(i)));
				}
			}
		}
		// min and max use strict gt and lt; e.g. min {score: 500} and max {score: 600} with empty
		// arguments yields score > 500 AND score < 600, excluding both bounds.
		if (!min.isEmpty()) {
			Set<String> keySet = min.keySet();
			List<String> keyList = new ArrayList<String>();
			keyList.addAll(keySet);
			for (int i = 0; i < keyList.size(); i++) {
				// A group's first clause skips and() only when every earlier group was empty, so
				// all conditions end up in one AND chain.
				if (arguments.isEmpty() && i == 0) {
					where.gt(keyList.get(i), min.get(keyList.get(i)));
				} else {
					where.and().gt(keyList.get(i), min.get(keyList.get(i)));
				}
			}
		}
		if (!max.isEmpty()) {
			Set<String> keySet = max.keySet();
			List<String> keyList = new ArrayList<String>();
			keyList.addAll(keySet);
			for (int i = 0; i < keyList.size(); i++) {
				if (arguments.isEmpty() && min.isEmpty() && i == 0) {
					where.lt(keyList.get(i), max.get(keyList.get(i)));
				} else {
					where.and().lt(keyList.get(i), max.get(keyList.get(i)));
				}
			}
		}
		return queryPrepared(contactBuilder.prepare());
	}

	/**
	 * 根据查询关键字列表查询对应值的列表
	 * 
	 * @throws Exception
	 *             关键字与值的数量不一致时
	 */
	public List<T> queryByFieldArrays(String[] keys, String[] values)
			throws Exception {
		// Same as the ordered variant with no sorting.
		return queryByFieldArraysOrdered(keys, values, null, true);
	}

	/**
	 * 根据查询关键字列表查询对应值的列表
	 * 
	 * @param keys
	 *            要查找的字段名
	 * @param values
	 *            字段对应的值
	 * @param orderField
	 *            排序值在数据库的列值
	 * @param ascending
	 *            顺序或者逆序
	 * @throws Exception
	 *             关键字与值的数量不一致时
	 */
	public List<T> queryByFieldArraysOrdered(String[] keys, String[] values,
			String orderField, boolean ascending) throws Exception {
		// Mismatched lengths throw before any query is built; e.g. two keys with one value fail
		// here.
		if (keys.length != values.length) {
			throw new Exception("params size is not equal");
		}
		QueryBuilder<T, Integer> queryBuilder = getDao().queryBuilder();
		Where<T, Integer> where = queryBuilder.where();
		for (int i = 0; i < keys.length; i++) {
			if (i == 0) {
				where.eq(keys[i], values[i]);
			} else {
				where.and().eq(keys[i], values[i]);
			}
		}
		// TextUtils.isEmpty treats null and "" alike, so either leaves rows in the order the
		// database returns them.
		if (!TextUtils.isEmpty(orderField)) {
			queryBuilder.orderBy(orderField, ascending);
		}
		return queryPrepared(queryBuilder.prepare());
	}

	/**
	 * 删除单个实体 ,成功返回1
	 * 
	 * @throws java.sql.SQLException
	 */
	public int deleteEntity(T t) throws java.sql.SQLException {
		return getDao().delete(t);
	}

	/**
	 * 根据查询条件列表及值，删除符合条件的实体
	 * 
	 * @throws Exception
	 */
	public int deleteByFieldArrays(String[] keys, String[] values)
			throws Exception {
		// Loads matching rows first, then deletes them as a batch; returns 0 when nothing matches.
		List<T> list = queryByFieldArrays(keys, values);
		if (list != null && !list.isEmpty()) {
			return deleteEntities(list);
		}

		return 0;
	}

	/**
	 * 根据查询的字段返回第一个，没有时返回 null
	 * 
	 * @throws java.sql.SQLException
	 */
	public T queryFirstByField(String key, String value)
			throws java.sql.SQLException {
		// With several matches, returns whichever row the database lists first, since no ordering
		// is applied.
		List<T> list = queryByField(key, value);
		if (list != null && !list.isEmpty()) {
			return list.get(0);
		}

		return null;
	}

	/**
	 * 更新实体
	 * 
	 * @throws java.sql.SQLException
	 */
	public int updateEntity(T t) throws java.sql.SQLException {
		return getDao().update(t);
	}

	/**
	 * 删除第一个查询到的实体
	 * 
	 * @throws java.sql.SQLException
	 */
	public int deleteFirstByField(String key, String value)
			throws java.sql.SQLException {
		// Removes at most one row even when several match the field.
		T t = queryFirstByField(key, value);
		if (t != null) {
			return deleteEntity(t);
		}

		return 0;
	}

	/**
	 * 查询所有实体
	 * 
	 * @throws java.sql.SQLException
	 */
	public List<T> queryAll() throws java.sql.SQLException {
		return getDao().queryForAll();
	}

	/**
	 * 删除所有
	 * 
	 * @throws java.sql.SQLException
	 */
	public int deleteAllEntities() throws java.sql.SQLException {
		// Loads every row into memory and deletes that list; an empty table returns 0 without a
		// delete call.
		List<T> list = queryAll();
		if (list != null && !list.isEmpty()) {
			return deleteEntities(list);
		}

		return 0;
	}

	/**
	 * 表是否存在
	 * 
	 * @throws java.sql.SQLException
	 */
	public boolean tableExists() throws java.sql.SQLException {
		return getDao().isTableExists();
	}

	/**
	 * 统计实体数量
	 *
	 * @throws java.sql.SQLException
	 */
	public long countAll() throws java.sql.SQLException {
		// Counts rows in the database rather than loading them.
		return getDao().countOf();
	}

}
