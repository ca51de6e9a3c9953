/*
 * Runs a Weex candlestick chart component on top of an InteractiveKLineLayout. JSON arrays of
 * KLineBean arrive through the quoteData prop, setQuoteData or setloadMoreData, are parsed with
 * one shared Gson and turned into Entry objects. Each batch is then prepended or appended to the
 * shared EntrySet, chosen by isRefreshData, and indicators are recomputed and the view redrawn.
 * The layout's handler drives that flag: a left refresh asks JS for data through the
 * ScrollKlineChart global event, and a right refresh arms appending. StockIndex_Text shows the
 * newest entry's values for the indicator on display. The host view must be built before the props
 * that touch kLineLayout or entrySet.
 */
package com.alibaba.weex.commons.component;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import androidx.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.weex.commons.Bean.KLineBean;
import com.alibaba.weex.commons.R;
import com.alibaba.weex.commons.charts.Entry;
import com.alibaba.weex.commons.charts.EntrySet;
import com.alibaba.weex.commons.charts.InteractiveKLineLayout;
import com.alibaba.weex.commons.charts.KLineHandler;
import com.alibaba.weex.commons.charts.KLineRender;
import com.alibaba.weex.commons.charts.SizeColor;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KlineChartView extends WXComponent<FrameLayout> {
    private InteractiveKLineLayout kLineLayout;
    private EntrySet entrySet;
    /**
     * Both formats use the device default time zone and locale; getTypeTimeData picks one of them
     * for each entry label.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private DateFormat monthTimeFormat = new SimpleDateFormat("MM-dd HH:mm");
    /**
     * Set by the typeChannelIndex prop; the default 0 gives labels in month-day hour:minute form.
     */
    private int selecType = 0;
    /**
     * Payload of the ScrollKlineChart global event; its only key, isRight, is true every time it
     * is put.
     */
    private Map<String, Object> leftMap = new HashMap<>();
    private TextView StockIndex_Text;
    /**
     * Last value from socketLine or socketBid, passed to the EntrySet again before each batch that
     * is prepended.
     */
    private float lineData;
    private WXSDKInstance instance;
    /**
     * Chooses where the next parsed batch goes: true appends it with addEntries, false prepends it
     * with insertFirst; addData clears it after one append.
     */
    private boolean isRefreshData = false;
    private DecimalFormat dnf = new DecimalFormat("##.00000");

    public KlineChartView(WXSDKInstance instance, WXVContainer container, int instanceId, BasicComponentData basicComponentData) {
        super(instance, container, instanceId, basicComponentData);
        this.instance = instance;
        leftMap.put("isRight", true);
        // The instance context must be an Activity or this cast throws ClassCastException; each
        // constructor repeats these three steps.
        mContext = (Activity) instance.getContext();
    }

    public KlineChartView(WXSDKInstance instance, WXVContainer container, BasicComponentData basicComponentData) {
        super(instance, container, basicComponentData);
        this.instance = instance;
        leftMap.put("isRight", true);
        mContext = (Activity) instance.getContext();
    }

    public KlineChartView(WXSDKInstance instance, WXVContainer container, String instanceId, boolean append, BasicComponentData basicComponentData) {
        super(instance, container, instanceId, append, basicComponentData);
        this.instance = instance;
        leftMap.put("isRight", true);
        mContext = (Activity) instance.getContext();
    }

    public KlineChartView(WXSDKInstance instance, WXVContainer container, boolean lazy, BasicComponentData basicComponentData) {
        super(instance, container, lazy, basicComponentData);
        this.instance = instance;
        leftMap.put("isRight", true);
        mContext = (Activity) instance.getContext();
    }

    @Override
    protected FrameLayout initComponentHostView(@NonNull Context context) {

        // The inflated layout must contain both views, because setKineLayout dereferences
        // kLineLayout and StockIndex_Text right after these lookups.
        FrameLayout rv = (FrameLayout) View.inflate(context, R.layout.view_kline_charts, null);
        kLineLayout = rv.findViewById(R.id.kLineLayout);
        StockIndex_Text = rv.findViewById(R.id.StockIndex_Text);
        setKineLayout();
        return rv;
    }

    private void setKineLayout() {
        kLineLayout.setKLineHandler(new KLineHandler() {

            @Override
            public void onLeftRefresh() {
                // Clearing the flag makes the batch JS sends in reply to this event be prepended.
                isRefreshData = false;
                leftMap.put("isRight", true);
                instance.fireGlobalEventCallback("ScrollKlineChart", leftMap);
            }

            @Override
            public void onRightRefresh() {
                // Arms the append path for the next batch, then redraws and calls
                // refreshComplete(false) without waiting for any data.
                isRefreshData = true;
                kLineLayout.getKLineView().notifyDataSetChanged();
                kLineLayout.getKLineView().refreshComplete(false);
            }

            @Override
            public void onSingleTap(MotionEvent e, float x, float y) {
                KLineRender kLineRender = (KLineRender) kLineLayout.getKLineView().getRender();
                kLineRender.getKLineRect().contains(x, y);
            }

            @Override
            public void onCancelHighlight() {
                if (mContext == null) {
                    return;
                }
                // The text uses the last entry in the list; when the list is empty each indicator
                // label is shown with no values.
                Entry entry = null;
                if (entrySet != null && entrySet.getEntryList().size() > 0) {
                    entry = entrySet.getEntryList().get(entrySet.getEntryList().size() - 1);
                }
                String text = "";
                // Only the first indicator the layout reports as shown, checked in the order MACD,
                // KDJ, RSI, BOLL, MA, OSMA, sets the text; with none shown it stays empty.
                if (kLineLayout.isShownMACD()) {
                    if (entry != null) {
                        text = mContext.getResources().getString(R.string.macd_normal) + " " + double2Str(entry.getDiff()) + " " + double2Str(entry.getMacd());
                    } else {
                        text = mContext.getResources().getString(R.string.macd_normal);
                    }
                } else if (kLineLayout.isShownKDJ()) {
                    if (entry != null) {
                        text = mContext.getResources().getString(R.string.kdj_normal) + " " + double2Str(entry.getK()) + " " + double2Str(entry.getD());
                    } else {
                        text = mContext.getResources().getString(R.string.kdj_normal);
                    }
                } else if (kLineLayout.isShownRSI()) {
                    if (entry != null) {
                        text = mContext.getResources().getString(R.string.rsi_normal) + " " + double2Str(entry.getRsi1());
                    } else {
                        text = mContext.getResources().getString(R.string.rsi_normal);
                    }
                } else if (kLineLayout.isShownBOLL()) {
                    // Unlike the other branches, BOLL with no entry leaves the text empty.
                    if (entry != null) {
                        text = mContext.getResources().getString(R.string.boll_normal) + " " + double2Str(entry.getUp()) + " " + double2Str(entry.getMb()) + " " + double2Str(entry.getDn());
                    }
                } else if (kLineLayout.isShownMA()) {
                    if (entry != null) {
                        text = mContext.getResources().getString(R.string.ma_normal) + " " + double2Str(entry.getMa());
                    } else {
                        text = mContext.getResources().getString(R.string.ma_normal);
                    }
                } else if (kLineLayout.isShownOSMA()) {
                    if (entry != null) {
                        text = mContext.getResources().getString(R.string.osma_normal) + " " + double2Str(entry.getOsma());
                    } else {
                        text = mContext.getResources().getString(R.string.osma_normal);
                    }
                }
                StockIndex_Text.setText(text);
            }

            @Override
            public void onHighlight(Entry e, int entryIndex, float x, float y) {
            }

            @Override
            public void onDoubleTap(MotionEvent e, float x, float y) {
            }

        });


        // A fresh empty EntrySet replaces the earlier one, so running this again from setTypeIndex
        // drops every loaded candle and installs a new handler.
        entrySet = new EntrySet();
        kLineLayout.getKLineView().setEntrySet(entrySet);

        entrySet.computeStockIndex();
        // The text view is visible only in portrait when the layout also reports the stock view as
        // shown.
        if (isShowStockText()) {
            StockIndex_Text.setVisibility(View.VISIBLE);
        } else {
            StockIndex_Text.setVisibility(View.GONE);
        }
    }


    @Override
    public void destroy() {
        super.destroy();
    }


    @JSMethod
    public void rotationLive() {
        // Does nothing before the host view exists; otherwise, only in portrait with the stock
        // text on, it redraws, recomputes indicators and switches to MACD.
        if (kLineLayout == null) {
            return;
        }
        if (isShowStockText()) {
            kLineLayout.notifyView();
            entrySet.computeStockIndex();
            kLineLayout.showMACD();
        }
    }

    /**
     * Null gives an empty string. Default-locale format with no grouping, at most five fraction
     * digits and no trailing zeros: 1234.567891 gives 1234.56789 and 2.5 gives 2.5 where the
     * decimal separator is a dot.
     */
    public static String double2Str(Double d) {
        if (d == null) {
            return "";
        }
        NumberFormat nf = NumberFormat.getInstance();
        nf.setGroupingUsed(false);
        nf.setMaximumFractionDigits(5);
        return nf.format(d);
    }

    @WXComponentProp(name = "quoteData")
    public void KlineDate(String quoteData) {
        // Null, or two characters or fewer such as "[]", counts as no data and is ignored.
        if (quoteData == null || quoteData.length() <= 2) {
            return;
        }

        Type type = new TypeToken<ArrayList<KLineBean>>() {

        }.getType();
        // Malformed JSON makes Gson throw out of this setter, because only setKLineData catches
        // exceptions.
        ArrayList<KLineBean> closeList = getGsonInstance().fromJson(quoteData, type);

        if (closeList != null) {
            setKLineData(closeList);
        }
    }

    @JSMethod
    public void setloadMoreData(String quoteData){
        // Forces this batch to be appended; addData clears the flag again afterwards.
        isRefreshData=true;
        KlineDate(quoteData);
    }

    private Gson mGson;

    /**
     * Builds one Entry per bean: prices narrowed to float, fifth argument fixed at 0, label
     * formatted by selecType, indicator values copied over. Any exception is swallowed; if one
     * occurs while building, no entry of the batch is added.
     */
    private void setKLineData(ArrayList<KLineBean> closeList) {
        List<Entry> entries = new ArrayList<>();
        try {
            for (int i = 0; i < closeList.size(); i++) {
                KLineBean closeBean = closeList.get(i);
                Entry entry = new Entry((float) closeBean.getOpen(), (float) closeBean.getHigh(), (float) closeBean.getLow(), (float) closeBean.getClose(), 0, getTypeTimeData(closeBean.getDateTime()));
                // Diff takes the MACD signal value and Macd the MACD main value; both indicator
                // texts print these two.
                entry.setDiff((closeBean.getMacd_Signal()));
                entry.setMacd(closeBean.getMacd_Macd());
                entry.setRsi1(closeBean.getRsi_RSI());
                entry.setK(closeBean.getKdj_Main());
                entry.setD(closeBean.getKdj_Signal());
                entry.setMb(closeBean.getBoll_Moving());
                entry.setUp(closeBean.getBoll_Upper());
                entry.setDn(closeBean.getBoll_Lower());
                entry.setma(closeBean.getMa_Line());
                entry.setOsma(closeBean.getOsma_Osma());
                entries.add(entry);
            }
            if(isRefreshData){
                addData(entries);
            }else{
                // Only the prepend path passes the stored socket value to the EntrySet first; the
                // append path skips it.
                entrySet.setLineData(lineData);
                insertData(entries);
            }


            // After either path, if MACD is shown and entries exist, the text is set from the last
            // entry's diff and macd values.
            if (entrySet != null && entrySet.getEntryList().size() > 0 && kLineLayout.isShownMACD()) {
                kLineLayout.showMACD();
                StockIndex_Text.setText(mContext.getResources().getString(R.string.macd_normal) + " " + double2Str(entrySet.getEntryList().get(entrySet.getEntryList().size() - 1).getDiff()) + " " + double2Str(entrySet.getEntryList().get(entrySet.getEntryList().size() - 1).getMacd()));
            }
        } catch (Exception e) {
        }
    }

    private void insertData(List<Entry> entries) {
        entrySet.insertFirst(entries);
        // Indicators are recomputed over the whole list after prepending; isRefreshData is left
        // unchanged here.
        entrySet.computeStockIndex();
        kLineLayout.getKLineView().notifyDataSetChanged();
    }

    private void addData(List<Entry> entries) {
        entrySet.addEntries(entries);
        entrySet.computeStockIndex();
        kLineLayout.getKLineView().notifyDataSetChanged();
        // Clearing the flag limits each setloadMoreData call or right refresh to a single appended
        // batch.
        isRefreshData=false;
    }

    @WXComponentProp(name = "typeChannelIndex")
    public void setTypeIndex(String s) {
        // A non-numeric value throws NumberFormatException. Only a changed index rebuilds the
        // chart, and the rebuild empties it; the same index keeps the data in place.
        int i = Integer.parseInt(s);
        if (selecType != i) {
            selecType = i;
            setKineLayout();
        }
    }

    @WXComponentProp(name = "CandleNumber")
    public void setLineData(int num) {
        SizeColor sizeColor = kLineLayout.getSizeColor();
        if (sizeColor == null) {
            return;
        }
        // Ignored when the layout has no SizeColor; only the portrait visible count is set.
        sizeColor.setPortraitDefaultVisibleCount(num);
    }

    @WXComponentProp(name = "riseColor")
    public void setRiseColor(String color) {
        SizeColor sizeColor = kLineLayout.getSizeColor();
        if (sizeColor == null) {
            return;
        }
        // Color.parseColor throws IllegalArgumentException for an unknown string; the rise color
        // also becomes the neutral color.
        sizeColor.setIncreasingColor(Color.parseColor(color));
        sizeColor.setNeutralColor(Color.parseColor(color));
    }

    @WXComponentProp(name = "dropColor")
    public void setFallCOlor(String color) {
        SizeColor sizeColor = kLineLayout.getSizeColor();
        if (sizeColor == null) {
            return;
        }
        sizeColor.setDecreasingColor(Color.parseColor(color));
    }

    @JSMethod(uiThread = true)
    public void setQuoteData(String quoteData) {

        // Same parsing as the quoteData prop, but the JSMethod setting runs it on the UI thread.
        if (quoteData == null || quoteData.length() <= 2) {
            return;
        }

        Type type = new TypeToken<ArrayList<KLineBean>>() {

        }.getType();
        ArrayList<KLineBean> closeList = getGsonInstance().fromJson(quoteData, type);

        if (closeList != null) {
            setKLineData(closeList);
        }
    }

    @WXComponentProp(name = "socketLine")
    public void setLineData(float lines) {
        // Stored so setKLineData can pass it on again; entrySet is created in setKineLayout, so
        // this needs the host view built first.
        lineData = lines;
        entrySet.setLineData(lines);
        entrySet.computeStockIndex();
        kLineLayout.getKLineView().notifyDataSetChanged();
    }

    @WXComponentProp(name = "socketBid")
    public void setBidData(float data) {
        // Same effect as socketLine: both props write the same field and the same EntrySet value.
        lineData = data;
        entrySet.setLineData(data);
        entrySet.computeStockIndex();
        kLineLayout.getKLineView().notifyDataSetChanged();
    }

    private Gson getGsonInstance() {
        // Created on first use and reused for every parse.
        if (null == mGson) {
            mGson = new Gson();
        }
        return mGson;
    }


    private String getTypeTimeData(String time) {
        String data;
        // Cases 1 to 3 give yyyy-MM-dd labels; 0, 4 to 8 and any other index give MM-dd HH:mm.
        switch (selecType) {
            case 0:
                data = DataTimeToMDHm(time);
                break;
            case 1:
                data = DataTimeToYMD(time);
                break;
            case 2:
                data = DataTimeToYMD(time);
                break;
            case 3:
                data = DataTimeToYMD(time);
                break;
            case 4:
                data = DataTimeToMDHm(time);
                break;
            case 5:
                data = DataTimeToMDHm(time);
                break;
            case 6:
                data = DataTimeToMDHm(time);
                break;
            case 7:
                data = DataTimeToMDHm(time);
                break;
            case 8:
                data = DataTimeToMDHm(time);
                break;
            default:
                data = DataTimeToMDHm(time);
                break;
        }
        return data;
    }

    private String DataTimeToYMD(String time) {
        Long timeStamp = extractTimeStamp(time);
        // The extracted number is read as milliseconds since the epoch.
        Date date = new Date(timeStamp);
        return dateFormat.format(date);
    }

    // Keeps only the digits of the date string and drops the trailing four of them.
    private Long extractTimeStamp(String time) {
        String digits = time.replaceAll("[^0-9]*", "");
        // Example: "12,345-6789" keeps 123456789, drops 6789 and yields 12345. With fewer than
        // four digits substring throws; with exactly four, nothing is left and Long.valueOf throws
        // NumberFormatException.
        digits = digits.substring(0, digits.length() - 4);
        return Long.valueOf(digits);
    }

    private String DataTimeToMDHm(String time) {
        Long endData = extractTimeStamp(time);
        Date dateEnd = new Date(endData);
        return monthTimeFormat.format(dateEnd);
    }

    private Activity mContext;

    private boolean isShowStockText() {
        // Portrait orientation alone is not enough; getShowStock on the layout must also return
        // true.
        return mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT && kLineLayout.getShowStock();
    }
}
