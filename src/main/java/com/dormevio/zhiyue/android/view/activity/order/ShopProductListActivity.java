/*
 * Lists a shop's products, with at most one row showing its option buttons. onCreate copies the
 * shop fields from the intent, sets a ListView with ProductAdapter as content, and asks the app
 * API for the shop's products through ApiCallbacks, with this activity as callback. handle either
 * shows an error or adds the returned list to the adapter. Each row's holder keeps the activity,
 * so its listeners can reach the shop fields and selectedProduct. The adapter compares each
 * product with selectedProduct to choose the arrow image and whether the options show.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApi;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.order.OrderProductMeta;
import com.dormevio.zhiyue.android.utils.MessageUtils;
import com.dormevio.zhiyue.android.utils.bitmap.ImageLoader;
import com.dormevio.zhiyue.android.view.activity.BaseActivity;
import com.dormevio.zhiyue.android.view.task.ApiCallbacks;

import java.util.List;

/**
 * A shop's products (shop from the extras); a row's arrow selects it and shows its buttons.
 */
public class ShopProductListActivity extends BaseActivity implements ApiCallbacks.ApiCallback {

    /**
     * Compared by reference in getView, so it must be the very object the adapter holds; null
     * leaves every row closed.
     */
    OrderProductMeta selectedProduct;
    ProductAdapter adapter;
    /**
     * Copied once from the intent extras; each one is null when its extra is missing.
     */
    String shopId, itemId, shopHourBegin, shopHourEnd, shopCategory, shopTags, productLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        shopId = intent.getStringExtra("shopId");
        itemId = intent.getStringExtra("itemId");
        shopHourBegin = intent.getStringExtra("shopHourBegin");
        shopHourEnd = intent.getStringExtra("shopHourEnd");
        shopCategory = intent.getStringExtra("shopCategory");
        shopTags = intent.getStringExtra("shopTags");
        productLabel = intent.getStringExtra("productLabel");
        adapter = new ProductAdapter();
        ListView list = new ListView(this);
        list.setAdapter(adapter);
        setContentView(list);
        ZhiyueApi api = ((ZhiyueApplication) getApplication()).getApi();
        // The fetch starts only after the list and adapter exist, so handle always has an adapter
        // to add to.
        ApiCallbacks.run(this, () -> api.getShopProducts(shopId));
    }

    @Override
    public void handle(Exception e, Object o, int position) {
        // On failure the error is shown and the list stays as it was.
        if (e != null) {
            MessageUtils.showError(this, e);
            return;
        }
        // The result must be a List of OrderProductMeta; addAll appends the products and refreshes
        // the list.
        adapter.addAll((List<OrderProductMeta>) o);
    }

    @Override
    public void onBegin() {
    }

    /**
     * Built once per inflated row and kept in the view's tag. The apply-clip listener is set here
     * once, while getView resets the other listeners on every bind.
     */
    static class ProductItemHolder {
        final ShopProductListActivity activity;
        final View view;
        final ImageView optionArrow;

        ProductItemHolder(ShopProductListActivity activity, View view) {
            this.activity = activity;
            this.view = view;
            optionArrow = (ImageView) view.findViewById(R.id.option_arrow);
            view.findViewById(R.id.btn_apply_clip).setOnClickListener(new ProductClipClickListener(this));
        }
    }

    class ProductAdapter extends ArrayAdapter<OrderProductMeta> {
        ProductAdapter() {
            super(ShopProductListActivity.this, 0);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A row is inflated only when there is no view to reuse; a reused view already carries
            // its holder.
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.order_product_item, parent, false);
                view.setTag(new ProductItemHolder(ShopProductListActivity.this, view));
            }
            ProductItemHolder holder = (ProductItemHolder) view.getTag();
            OrderProductMeta meta = getItem(position);
            boolean selected = meta == selectedProduct;
            ((TextView) view.findViewById(R.id.text)).setText(meta.getName());
            holder.optionArrow.setImageResource(
                    selected ? R.drawable.product_item_option_up : R.drawable.product_item_option_down);
            view.findViewById(R.id.options).setVisibility(selected ? View.VISIBLE : View.GONE);
            // the arrow turns over both ways
            Animation show = AnimationUtils.loadAnimation(getActivity(), R.anim.order_option_flip);
            Animation hide = AnimationUtils.loadAnimation(getActivity(), R.anim.order_option_flip);
            show.setAnimationListener(new OptionAnimationListener(holder, meta));
            hide.setAnimationListener(new OptionAnimationListener(holder, meta));
            // Listeners are replaced on every bind, so a reused row never acts on the product it
            // showed before.
            holder.optionArrow.setOnClickListener(new OptionToggleClickListener(holder, meta, show, hide));
            view.findViewById(R.id.btn_edit).setOnClickListener(new ProductEditClickListener(holder, meta));
            // a product without images loads none, as one with "images":"" does
            String images = meta.getImages() == null ? "" : meta.getImages();
            // Only the first comma-separated entry is loaded; for "a.jpg,b.jpg" that is "a.jpg".
            ImageLoader.load(images.split(",")[0], (ImageView) view.findViewById(R.id.image),
                    new ProductImageLoadListener(holder));
            return view;
        }
    }
}
