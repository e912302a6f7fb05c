package com.lanrerex.kkzxysb.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A consultation's rating as CommentActivity fills it: tags joined by "#" (BQPL), the four star
 * ratings as 0-100 strings (FWTD service, TJZS recommend, YSSP doctor, ZHPJ overall) and the text
 * (PJNR). It travels to the screen as the "data" extra.
 */
public class CommentModel implements Parcelable {
	private String BQPL;
	private String FWTD;
	private String PJNR;
	private String TJZS;
	private String YSSP;
	private String ZHPJ;

	public CommentModel() {
	}

	public String getBQPL() {
		return BQPL;
	}

	public void setBQPL(String BQPL) {
		this.BQPL = BQPL;
	}

	public String getFWTD() {
		return FWTD;
	}

	public void setFWTD(String FWTD) {
		this.FWTD = FWTD;
	}

	public String getPJNR() {
		return PJNR;
	}

	public void setPJNR(String PJNR) {
		this.PJNR = PJNR;
	}

	public String getTJZS() {
		return TJZS;
	}

	public void setTJZS(String TJZS) {
		this.TJZS = TJZS;
	}

	public String getYSSP() {
		return YSSP;
	}

	public void setYSSP(String YSSP) {
		this.YSSP = YSSP;
	}

	public String getZHPJ() {
		return ZHPJ;
	}

	public void setZHPJ(String ZHPJ) {
		this.ZHPJ = ZHPJ;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(BQPL);
		dest.writeString(FWTD);
		dest.writeString(PJNR);
		dest.writeString(TJZS);
		dest.writeString(YSSP);
		dest.writeString(ZHPJ);
	}

	public static final Parcelable.Creator<CommentModel> CREATOR = new Parcelable.Creator<CommentModel>() {
		@Override
		public CommentModel createFromParcel(Parcel in) {
			CommentModel model = new CommentModel();
			model.BQPL = in.readString();
			model.FWTD = in.readString();
			model.PJNR = in.readString();
			model.TJZS = in.readString();
			model.YSSP = in.readString();
			model.ZHPJ = in.readString();
			return model;
		}

		@Override
		public CommentModel[] newArray(int size) {
			return new CommentModel[size];
		}
	};
}
