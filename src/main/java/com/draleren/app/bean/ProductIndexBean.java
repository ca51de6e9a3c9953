/*
 * Holds three series named KDJ, MACD and RSI, each a list of points with a DateTime string and a
 * value object. Each series has its own value class (ValueBean, ValueBeanX and ValueBeanXX), so
 * their fields do not mix even where a name like Signal repeats. Every toString delegates
 * downward, so printing the outer bean prints each list, each point and each value.
 */
package com.draleren.app.bean;

import java.util.List;

public class ProductIndexBean {

	/**
	 * The three lists are set independently; nothing here requires them to have the same length or
	 * matching DateTime entries.
	 */
	private List<KDJBean> KDJ;
	private List<MACDBean> MACD;
	private List<RSIBean> RSI;

	public List<KDJBean> getKDJ() {
		return KDJ;
	}

	public void setKDJ(List<KDJBean> KDJ) {
		this.KDJ = KDJ;
	}

	public List<MACDBean> getMACD() {
		return MACD;
	}

	public void setMACD(List<MACDBean> MACD) {
		this.MACD = MACD;
	}

	public List<RSIBean> getRSI() {
		return RSI;
	}

	public void setRSI(List<RSIBean> RSI) {
		this.RSI = RSI;
	}

	@Override
	public String toString() {
		// Concatenating a list calls each element's toString, so a long series makes a very long
		// string. A null list prints as null.
		return "ProductIndexBean [KDJ=" + KDJ + ", MACD=" + MACD + ", RSI="
				+ RSI + "]";
	}

	public static class KDJBean {

		/**
		 * DateTime is kept as a String and is never parsed here.
		 */
		private String DateTime;
		private ValueBean Value;

		public String getDateTime() {
			return DateTime;
		}

		public void setDateTime(String DateTime) {
			this.DateTime = DateTime;
		}

		public ValueBean getValue() {
			return Value;
		}

		public void setValue(ValueBean Value) {
			this.Value = Value;
		}

		@Override
		public String toString() {
			return "KDJBean [DateTime=" + DateTime + ", Value=" + Value + "]";
		}

		public static class ValueBean {

			/**
			 * All value fields are Strings, so callers must parse them before doing arithmetic and
			 * must handle null or non-numeric text at that point.
			 */
			private String Highes;
			private String Lowes;
			private String Main;
			private String Signal;

			public String getHighes() {
				return Highes;
			}

			public void setHighes(String Highes) {
				this.Highes = Highes;
			}

			public String getLowes() {
				return Lowes;
			}

			public void setLowes(String Lowes) {
				this.Lowes = Lowes;
			}

			public String getMain() {
				return Main;
			}

			public void setMain(String Main) {
				this.Main = Main;
			}

			public String getSignal() {
				return Signal;
			}

			public void setSignal(String Signal) {
				this.Signal = Signal;
			}

			@Override
			public String toString() {
				return "ValueBean [Highes=" + Highes + ", Lowes=" + Lowes
						+ ", Main=" + Main + ", Signal=" + Signal + "]";
			}

		}
	}

	public static class MACDBean {

		private String DateTime;
		private ValueBeanX Value;

		public String getDateTime() {
			return DateTime;
		}

		public void setDateTime(String DateTime) {
			this.DateTime = DateTime;
		}

		public ValueBeanX getValue() {
			return Value;
		}

		public void setValue(ValueBeanX Value) {
			this.Value = Value;
		}

		@Override
		public String toString() {
			return "MACDBean [DateTime=" + DateTime + ", Value=" + Value + "]";
		}

		/**
		 * ValueBeanX is a separate type from ValueBean even though both have Signal, so a MACD
		 * point's value cannot be assigned where a KDJ value is expected.
		 */
		public static class ValueBeanX {

			private String Macd;
			private String Signal;

			public String getMacd() {
				return Macd;
			}

			public void setMacd(String Macd) {
				this.Macd = Macd;
			}

			public String getSignal() {
				return Signal;
			}

			public void setSignal(String Signal) {
				this.Signal = Signal;
			}

			@Override
			public String toString() {
				return "ValueBeanX [Macd=" + Macd + ", Signal=" + Signal + "]";
			}

		}
	}

	public static class RSIBean {

		private String DateTime;
		private ValueBeanXX Value;

		public String getDateTime() {
			return DateTime;
		}

		public void setDateTime(String DateTime) {
			this.DateTime = DateTime;
		}

		public ValueBeanXX getValue() {
			return Value;
		}

		public void setValue(ValueBeanXX Value) {
			this.Value = Value;
		}

		@Override
		public String toString() {
			return "RSIBean [DateTime=" + DateTime + ", Value=" + Value + "]";
		}

		public static class ValueBeanXX {

			/**
			 * Neg, Pos and RSI are Strings like the other value fields. This RSI field is separate
			 * from the outer RSI list, even though the two share a name.
			 */
			private String Neg;
			private String Pos;
			private String RSI;

			public String getNeg() {
				return Neg;
			}

			public void setNeg(String Neg) {
				this.Neg = Neg;
			}

			public String getPos() {
				return Pos;
			}

			public void setPos(String Pos) {
				this.Pos = Pos;
			}

			public String getRSI() {
				return RSI;
			}

			public void setRSI(String RSI) {
				this.RSI = RSI;
			}

			@Override
			public String toString() {
				return "ValueBeanXX [Neg=" + Neg + ", Pos=" + Pos + ", RSI="
						+ RSI + "]";
			}

		}
	}
}
