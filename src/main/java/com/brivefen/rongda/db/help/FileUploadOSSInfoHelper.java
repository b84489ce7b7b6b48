/*
 * Static greenDAO helpers for FileTransportBean rows, which record upload and download tasks. The
 * single insert stamps the current user id from UserManager onto the row. Most queries then filter
 * on that user id, and the type-ordered lists also filter on the user's OSS bucket, so each user
 * sees only their own tasks. Transfer state is stored as enum values, which are matched through
 * the bean's converters or through the enum ordinal. One query picks out tasks left active or
 * paused by a lost network, and another counts active transfers.
 */
package com.brivefen.rongda.db.help;

import com.brivefen.rongda.db.FileTransportBean;
import com.brivefen.rongda.db.greendao.FileTransportBeanDao;
import com.brivefen.rongda.db.greendaomanager.GreenDaoManager;
import com.brivefen.rongda.user.UserManager;
import com.brivefen.rongda.william.ParamsDatas;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 文件传输信息 数据库IO 操作
 **/


public class FileUploadOSSInfoHelper {
	public static void insertData(FileTransportBean bean) {

		// 记录所属用户，用来隔离不同用户的传输数据
		String userId = UserManager.getInstance().getUserId();

		// The user id is set before inserting, so the new row matches the per-user filters used by
		// the query methods.
		bean.setUserId(userId);
		getFileTransportBeanDao().insert(bean);
	}

	public static void insertData(List<FileTransportBean> list) {
		if (null == list || list.isEmpty()) {
			return;
		}
		// Unlike the single insert, beans here keep whatever userId they already carry. Rows with
		// an existing key are replaced, all in one transaction.
		getFileTransportBeanDao().insertOrReplaceInTx(list);
	}

	public static void saveData(FileTransportBean bean) {
		getFileTransportBeanDao().save(bean);
	}

	public static void saveData(List<FileTransportBean> beanList) {
		// Null or empty input returns before any transaction starts.
		if (null == beanList || beanList.isEmpty()) {
			return;
		}
		getFileTransportBeanDao().saveInTx(beanList);
	}

	public static void deleteData(FileTransportBean bean) {
		getFileTransportBeanDao().delete(bean);
	}

	public static void deleteByKeyData(long id) {
		getFileTransportBeanDao().deleteByKey(id);
	}

	public static void deleteAllData() {
		getFileTransportBeanDao().deleteAll();
	}

	public static void updateData(FileTransportBean bean) {
		getFileTransportBeanDao().update(bean);
	}

	public static List<FileTransportBean> query(String path) {
		// Matches on path only, with no user or bucket filter, so rows from any user with that
		// path are returned.
		QueryBuilder<FileTransportBean> builder = getFileTransportBeanDao().queryBuilder().where(FileTransportBeanDao.Properties.Path.eq(path));
		return builder.build().list();
	}

	public static ArrayList<FileTransportBean> queryByTypeIdOrderDESC(ParamsDatas.TransferType type) {
		String userId = UserManager.getInstance().getUserId();
		// The bucket is read alongside the user id so the list is scoped to both the user and the
		// OSS bucket.
		String bucket = UserManager.getInstance().getOSSBucketName();

		QueryBuilder<FileTransportBean> builder = getFileTransportBeanDao().queryBuilder();
		// All three conditions must hold. TransferType is compared against the enum's ordinal, so
		// the constant declared first matches a stored value of 0.
		builder.where(builder.and(FileTransportBeanDao.Properties.Bucket.eq(bucket)
				, FileTransportBeanDao.Properties.TransferType.eq(type.ordinal())
				, FileTransportBeanDao.Properties.UserId.eq(userId)));

		// Rows come back with the largest Id first.
		builder.orderDesc(FileTransportBeanDao.Properties.Id);
		return (ArrayList<FileTransportBean>) builder.build().list();
	}

	public static ArrayList<FileTransportBean> queryByTypeIdOrderASC(ParamsDatas.TransferType type) {
		String userId = UserManager.getInstance().getUserId();
		String bucket = UserManager.getInstance().getOSSBucketName();

		QueryBuilder<FileTransportBean> builder = getFileTransportBeanDao().queryBuilder();
		builder.where(builder.and(
				FileTransportBeanDao.Properties.Bucket.eq(bucket)
				, FileTransportBeanDao.Properties.TransferType.eq(type.ordinal())
				, FileTransportBeanDao.Properties.UserId.eq(userId)
		));
		// Same filter as the descending variant, but with the smallest Id first.
		builder.orderAsc(FileTransportBeanDao.Properties.Id);
		return (ArrayList<FileTransportBean>) builder.build().list();
	}

	public static List<FileTransportBean> queryToFileID(String fileID) {
		// Matches File_id alone, across all users.
		QueryBuilder<FileTransportBean> builder = getFileTransportBeanDao().queryBuilder().where(FileTransportBeanDao.Properties.File_id.eq(fileID));

		return builder.build().list();
	}

	public static List<FileTransportBean> queryAllDownLoadSuccess(String success, String downLoad) {
		// Both flags are plain strings compared verbatim, and the results are sorted by
		// Create_time with the largest first. Calling orderDesc before where makes no difference,
		// because the SQL is assembled only at build().
		QueryBuilder<FileTransportBean> builder = getFileTransportBeanDao().queryBuilder().orderDesc(FileTransportBeanDao.Properties.Create_time).where(FileTransportBeanDao.Properties.IsSuccess.eq(success), FileTransportBeanDao.Properties.IsUploadOrDown.eq(downLoad));

		return builder.build().list();
	}

	public static List<FileTransportBean> queryAll() {

		QueryBuilder<FileTransportBean> builder = getFileTransportBeanDao().queryBuilder();

		return builder.build().list();
	}

	public static List<FileTransportBean> queryKilledAndNetChanged() {

		String userId = UserManager.getInstance().getUserId();
		// The converters turn enum constants into the values actually stored in the columns, so
		// the comparisons below use the same encoding as when rows were written.
		FileTransportBean.TransferTypeConverter converter = new FileTransportBean.TransferTypeConverter();
		FileTransportBean.OnTransferingTypeConverter onTransferingTypeConverter = new FileTransportBean.OnTransferingTypeConverter();
		FileTransportBean.PauseTypeConverter pauseTypeConverter = new FileTransportBean.PauseTypeConverter();
		QueryBuilder<FileTransportBean> qb = getFileTransportBeanDao().queryBuilder();
		// Matches the current user's rows whose TransferType is 正在上传 or 正在下载. Each row must also
		// be either not 传输暂停 (queued, preparing or running when the app was killed), or 传输暂停 with PauseType 断网.
		qb.where(
				qb.and(qb.and(
								qb.or(
										qb.and(FileTransportBeanDao.Properties.OnTransferingType.eq(onTransferingTypeConverter.convertToDatabaseValue(ParamsDatas.OnTransferingType.传输暂停)), FileTransportBeanDao.Properties.PauseType.eq(pauseTypeConverter.convertToDatabaseValue(ParamsDatas.PauseType.断网))),
										FileTransportBeanDao.Properties.OnTransferingType.notEq(onTransferingTypeConverter.convertToDatabaseValue(ParamsDatas.OnTransferingType.传输暂停)
										)
								)
								, qb.or(
										FileTransportBeanDao.Properties.TransferType.eq(converter.convertToDatabaseValue(ParamsDatas.TransferType.正在上传))
										, FileTransportBeanDao.Properties.TransferType.eq(converter.convertToDatabaseValue(ParamsDatas.TransferType.正在下载))
								)

						)
						, FileTransportBeanDao.Properties.UserId.eq(userId)

				)
		);
		return qb.build().list();
	}

	public static long queryCountOfTransfering() {
		String userId = UserManager.getInstance().getUserId();
		FileTransportBean.TransferTypeConverter converter = new FileTransportBean.TransferTypeConverter();
		QueryBuilder<FileTransportBean> qb = getFileTransportBeanDao().queryBuilder();
		// The user id is ANDed with an OR over the two active transfer types.
		qb.where(
				FileTransportBeanDao.Properties.UserId.eq(userId)
				, qb.or(
						FileTransportBeanDao.Properties.TransferType.eq(converter.convertToDatabaseValue(ParamsDatas.TransferType.正在下载))
						, FileTransportBeanDao.Properties.TransferType.eq(converter.convertToDatabaseValue(ParamsDatas.TransferType.正在上传))
				)
		);
		// buildCount runs a COUNT query, so the matching rows are counted without being loaded as
		// entities.
		return qb.buildCount().count();
	}

	/**
	 * 查询指定项目的指定传输类型的任务
	 *
	 * @param piId
	 * @param projId
	 * @param transferType 传输类型的枚举
	 * @return
	 */
	public static List<FileTransportBean> querySpecifiedDatas(String piId, String projId, ParamsDatas.TransferType transferType) {
		String userId = UserManager.getInstance().getUserId();
		FileTransportBean.TransferTypeConverter converter = new FileTransportBean.TransferTypeConverter();
		QueryBuilder<FileTransportBean> qb = getFileTransportBeanDao().queryBuilder();

		// All four conditions are ANDed. The transfer type goes through the converter, so it is
		// compared in its stored form.
		return qb.where(
				FileTransportBeanDao.Properties.UserId.eq(userId)
				, FileTransportBeanDao.Properties.Pi_id.eq(piId)
				, FileTransportBeanDao.Properties.Proj_id.eq(projId)
				, FileTransportBeanDao.Properties.TransferType.eq(converter.convertToDatabaseValue(transferType))
		).build().list();
	}

	private static FileTransportBeanDao getFileTransportBeanDao() {
		// Each call takes the DAO from the shared GreenDaoManager session.
		return GreenDaoManager.getInstance().getSession().getFileTransportBeanDao();
	}
}
