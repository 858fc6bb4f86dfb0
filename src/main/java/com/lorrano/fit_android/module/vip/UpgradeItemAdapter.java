/*
 * Displays subscription products in a list, one item per UpgradeProductInfo, with a struck-through
 * reference price, a per-month price and a discount badge that is shown only on the selected item.
 * convert hands each row to bindItem, which chooses the period, reference price and badge by
 * product id and calls scalePrice to divide the store price string by the number of months in the
 * period.
 */
package com.lorrano.fit_android.module.vip;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.aube.utils.NumberUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrano.fit_android.R;
import com.lorrano.fit_android.model.UpgradeProductInfo;

import java.util.List;

public class UpgradeItemAdapter extends BaseQuickAdapter<UpgradeProductInfo, BaseViewHolder> {
    public UpgradeItemAdapter(@Nullable List<UpgradeProductInfo> data) {
        super(R.layout.item_upgrade_product, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, UpgradeProductInfo item) {
        bindItem(helper, item);
    }

    /**
     * 绑定订阅商品
     */
    protected void bindItem(BaseViewHolder helper, final UpgradeProductInfo item) {
        TextView origPrice = helper.getView(R.id.tv_orig_price);
        // The strike-through flag is OR-ed into the existing flags, so binding the same recycled
        // view again leaves it unchanged.
        origPrice.setPaintFlags(origPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Product ids other than the three matched below keep this raw store price and the
        // layout's default texts.
        helper.setText(R.id.tv_discount_price, item.getPrice());
        helper.itemView.setSelected(item.isSelect());
        // INVISIBLE rather than GONE keeps the badge's space, so selected and unselected items
        // stay the same size.
        helper.getView(R.id.tv_discount).setVisibility(item.isSelect() ? View.VISIBLE : View.INVISIBLE);

        if("3_months".equals(item.getProductId())) {
            helper.setText(R.id.tv_valid_period, "3 MONTHS");
            origPrice.setText("$1.99");
            helper.setText(R.id.tv_discount, "50% OFF");
            String priceWithScale = scalePrice(item.getPrice(), 3);
            // A null from scalePrice means the price was empty or would not parse, so a fixed
            // fallback text is shown instead.
            helper.setText(R.id.tv_discount_price, priceWithScale == null ? "$0.99" : priceWithScale);
        } else if("year".equals(item.getProductId())) {
            helper.setText(R.id.tv_valid_period, "12 MONTHS");
            origPrice.setText("$0.99");
            helper.setText(R.id.tv_discount, "85% OFF");
            String priceWithScale = scalePrice(item.getPrice(), 12);
            helper.setText(R.id.tv_discount_price, priceWithScale == null ? "$0.49" : priceWithScale);
        } else if("month".equals(item.getProductId())) {
            helper.setText(R.id.tv_valid_period, "1 MONTHS");
            origPrice.setText("$2.99");
            helper.setText(R.id.tv_discount, "50% OFF");
            helper.setText(R.id.tv_discount_price, scalePrice(item.getPrice(), 1));
        }
    }

    /**
     * 根据货币符号分拆价格,并除以缩放倍数根据缩放倍数缩放价格
     */
    private String scalePrice(String price, int rate) {
        if (TextUtils.isEmpty(price)) {
            return null;
        }

        // True when the trimmed string starts with an accepted character. In that case the number
        // comes first and everything after it is a suffix.
        boolean isPriceSymbolFirst = NumberUtils.isNumberChar(price.trim().charAt(0) + "");
        int splitIndex = -1;
        for (int i = 0; i < price.length(); i++) {
            if (NumberUtils.isNumberChar(price.charAt(i) + "")) {
                splitIndex = i;
                // With the number first, the loop keeps going so that splitIndex ends on the last
                // accepted character. Otherwise it stops at the first one, and everything before
                // it is the prefix.
                if (!isPriceSymbolFirst) {
                    break;
                }
            }
        }
        try {
            if (isPriceSymbolFirst) {
                String unity = price.substring(splitIndex + 1);
                float priceV = Float.parseFloat(price.substring(0, splitIndex + 1));
                priceV = priceV / rate;
                return String.format("%.2f", priceV) + unity;
            } else {
                float priceV = Float.parseFloat(price.substring(splitIndex, price.length()));
                priceV = priceV / rate;
                return price.substring(0, splitIndex) + String.format("%.2f", priceV);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return null;
        }
    }
}
