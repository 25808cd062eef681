/*
 * Represents a chat message stored in the message table through ORMLite and keyed by msg_id. Type
 * and direction are saved as ints and read back through enum lookups. Status, acknowledgment and
 * local file path are not database columns and live only in memory. Equality and hashing follow
 * msg_id, while sorting follows create_time.
 */
package com.bratezo.superwish.model.contact;

import com.google.gson.annotations.Expose;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 消息
 *
 */
@DatabaseTable(tableName = "message")
public class Message implements Comparable<Message>{

	/**
	 * 消息方向
	 *
	 */
	public static enum Direct {
		SEND(1),
		RECEIVE(2),
		JOINSTATUS(3);
		private final int val;

		private Direct(int val) {
			this.val = val;
		}

		public int getDirect() {
			return val;
		}
		/**
		 * Unknown values fall back to SEND; for example, 0 or 4 both give SEND.
		 */
		public static Direct fromValue(int val) {
			for (Direct m : Direct.values()) {
				if (m.getDirect() == val) {
					return m;
				}
			}
			return SEND;
		}
	}

	/**
	 * 发送状态
	 */
	public static enum Status {
		CREATE,
		SUCCESS,
		INPROGRESS,
		FAIL
	}

	/**
	 * 消息类型
	 */
	public static enum Type {
		TXT(1),
		IMAGE(2),
		VOICE(3);

		private final int val;

		private Type(int val) {
			this.val = val;
		}

		public int getType() {
			return val;
		}

		/**
		 * Unknown codes fall back to TXT, so a stored 5 reads back as a text message.
		 */
		public static Type fromValue(int val) {
			for (Type t : Type.values()) {
				if (t.getType() == val) {
					return t;
				}
			}
			return TXT;
		}
	}

	@DatabaseField(id = true)
	public int msg_id;

	@DatabaseField
	public int msg_type;

	@DatabaseField
	public long create_time;

	@DatabaseField
	public String msg_content;

	@DatabaseField
	public int direction;

	@DatabaseField
	public String msg_content_meta;

	@Expose
	@DatabaseField
	public String user_id;

	@Expose
	public Status status;
	
	@Expose
	public boolean isAcked;

	@Expose
	public String localFilePath;

	/**
	 * element的构造函数必须初始化status
	 */
	public Message() {
		status = Status.CREATE;
	}

	@Override
	public int compareTo(Message another) {
		// A null argument ranks first because this message always compares greater; Long.compare
		// avoids the overflow that subtracting timestamps could cause. Two different messages with
		// the same create_time compare as 0, so a sorted set keeps only one of them.
		return another == null ? 1 : Long.compare(create_time, another.create_time);
	}

	@Override
	public int hashCode() {
		// Agrees with equals by using only msg_id.
		return msg_id;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (o == null || !(o instanceof Message)) {
			return false;
		}
		Message other = (Message) o;
		return msg_id == other.msg_id;
	}
	
	public Status getStatus() {
		// A status that has been set to null is reported as CREATE.
		return status == null ? Status.CREATE : status;
	}
	
	public Type getType() {
		return Type.fromValue(msg_type);
	}
	
	public void setType(Type type) {
		// type must be non-null; the stored code is 1, 2 or 3.
		this.msg_type = type.getType();
	}
	
	public Direct getDirect() {
		return Direct.fromValue(direction);
	}

	@Override
	public String toString() {
		return "Message [msg_id=" + msg_id + ", msg_content=" + msg_content
				+ "]" + super.toString();
	}
}
