/*
 * Holds a reply with a message, a status, a success flag and a list of ResultsBean rows, each
 * carrying product, price, lot, ticket, time and number fields.
 */
package com.draleren.app.bean;

import java.io.Serializable;
import java.util.List;

public class TransactionCodeBean implements Serializable {

	/**
	 * Message and ResponseStatus are typed Object, so whatever value is set is stored as is, and
	 * callers must check or cast its type before use.
	 */
	private Object Message;
	private Object ResponseStatus;
	private boolean IsOK;
	private List<ResultsBean> Results;

	public void setMessage(Object Message) {
		this.Message = Message;
	}

	public void setResponseStatus(Object ResponseStatus) {
		this.ResponseStatus = ResponseStatus;
	}

	public void setIsOK(boolean IsOK) {
		this.IsOK = IsOK;
	}

	public void setResults(List<ResultsBean> Results) {
		this.Results = Results;
	}

	public Object getMessage() {
		return Message;
	}

	public Object getResponseStatus() {
		return ResponseStatus;
	}

	/**
	 * Named isIsOK because the standard boolean prefix is applied to the field name IsOK; it
	 * returns false until set.
	 */
	public boolean isIsOK() {
		return IsOK;
	}

	/**
	 * Returns the stored list reference, or null if setResults was never called.
	 */
	public List<ResultsBean> getResults() {
		return Results;
	}

	/**
	 * Serializable like its outer class, so a single row can be serialized on its own.
	 */
	public static class ResultsBean implements Serializable{

		/**
		 * BuyOrSell and OpenOrClose are plain int codes with no check on their range, and an unset
		 * value reads as 0.
		 */
		private int BuyOrSell;
		private int LOT;
		private int OpenOrClose;
		/**
		 * Price is a double, so stored values carry binary floating-point rounding.
		 */
		private double Price;
		private String Product;
		private String Ticket;
		private String Time;
		private String TradeNo;

		public void setBuyOrSell(int BuyOrSell) {
			this.BuyOrSell = BuyOrSell;
		}

		public void setLOT(int LOT) {
			this.LOT = LOT;
		}

		public void setOpenOrClose(int OpenOrClose) {
			this.OpenOrClose = OpenOrClose;
		}

		public void setPrice(double Price) {
			this.Price = Price;
		}

		public void setProduct(String Product) {
			this.Product = Product;
		}

		public void setTicket(String Ticket) {
			this.Ticket = Ticket;
		}

		public void setTime(String Time) {
			this.Time = Time;
		}

		public void setTradeNo(String TradeNo) {
			this.TradeNo = TradeNo;
		}

		public int getBuyOrSell() {
			return BuyOrSell;
		}

		public int getLOT() {
			return LOT;
		}

		public int getOpenOrClose() {
			return OpenOrClose;
		}

		public double getPrice() {
			return Price;
		}

		public String getProduct() {
			return Product;
		}

		public String getTicket() {
			return Ticket;
		}

		public String getTime() {
			return Time;
		}

		public String getTradeNo() {
			return TradeNo;
		}
	}

}
