/*
 * Shows a bottom sheet where the user picks product attributes and a quantity, and reports each
 * pick through SelectionCallback. The nested DialogBuilder writes the arguments, and onCreate
 * reads them back. onViewCreated fills the views, and a ProductDetailModel posted on EventBus
 * later replaces the shown product. selectedAttributes is the shared state: it is seeded from each
 * attribute's selectVal, then overwritten, keyed by attribute id, as the user taps values.
 */
package com.sydenex.owner.view.product.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.hasText
import app.util.parseIntOrDefault
import app.core.util.setPriceText
import app.core.util.toPriceText
import app.product.dialog.listener.ProductAttributeConfirmClickListener
import app.product.dialog.listener.ProductAttributeDismissClickListener
import app.product.dialog.listener.ProductQuantityChangeListener
import app.product.listener.AttributeSelectListener
import com.sydenex.owner.R
import com.sydenex.owner.view.product.adapter.ProductAttributeAdapter
import com.sydenex.owner.view.product.model.ProductAttribute
import com.sydenex.owner.view.product.model.ProductDetailModel
import com.sydenex.view.dialog.BottomDialogFragment
import com.sydenex.view.widget.layoutmanage.CustomLinearLayoutManager
import com.sydenex.view.widget.QuantitySelectView
import com.sydenex.view.widget.image.RatioImageView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProductAttributeDialog : BottomDialogFragment() {
    private var productDetail: ProductDetailModel? = null
    @JvmField
    var selectedNum: Int = 1
    private var configText: CharSequence? = null

    @JvmField
    var listener: SelectionCallback? = null
    @JvmField
    val selectedAttributes = mutableMapOf<String, String>()

    /**
     * Views are looked up on each access rather than cached, so the requireView getters throw
     * before onCreateView or after the view is destroyed, while the view?. getters return null
     * then.
     */
    private val ivProductImage get() = requireView().findViewById<RatioImageView>(R.id.ivProductImage)
    private val tvSelAttribute get() = requireView().findViewById<TextView>(R.id.tvSelAttribute)
    private val tvShopPrice get() = view?.findViewById<TextView>(R.id.tvShopPrice)
    private val qsGoodsNumber get() = requireView().findViewById<QuantitySelectView>(R.id.qsGoodsNumber)
    private val btnConfig get() = requireView().findViewById<TextView>(R.id.btnConfig)
    private val rvAttributes get() = requireView().findViewById<RecyclerView>(R.id.rvAttributes)
    private val ivClose get() = view?.findViewById<ImageView>(R.id.ivClose)

    private var attributeAdapter: ProductAttributeAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = this.bundle
        productDetail = bundle.getParcelable("PRODUCT_DETAIL")
        selectedNum = bundle.getInt("SELECTED_NUM")
        configText = bundle.getCharSequence("CONFIG_TEXT")
        // Pairs with the unregister in onDestroyView, so setProductDetail events arrive only
        // between these two points.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.dialog_product_attribute, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindProductInfo()
        qsGoodsNumber.setNumber(selectedNum)
        // Stock caps the quantity selector, with Int.MAX_VALUE passed as the default; for example
        // goodsNumber "5" limits the count to 5.
        val storage = parseIntOrDefault(productDetail?.goodsNumber, Int.MAX_VALUE)
        qsGoodsNumber.setMaxCount(storage)
        qsGoodsNumber.setOnNumberChangeListener(ProductQuantityChangeListener(this))
        // The button keeps its layout text unless the caller supplied a non-empty label.
        if (configText.hasText()) {
            btnConfig.setText(configText)
        }
        btnConfig?.setOnClickListener(ProductAttributeConfirmClickListener(this))
        // Seeding before the adapter is attached means a tap on one attribute still reports the
        // preselected values of all the others.
        fillSelectedAttributes(productDetail?.attrList)
        rvAttributes.layoutManager = CustomLinearLayoutManager(mContext)
        attributeAdapter = ProductAttributeAdapter(productDetail?.attrList).apply {
            clickListener = object : AttributeSelectListener {
                override fun onAction(view: View, attrId: String, attrValue: String) {
                    selectedAttributes[attrId] = attrValue
                    listener?.onSelectionChanged(selectedNum, selectedAttributes, true)
                }
            }
        }
        rvAttributes.adapter = attributeAdapter
        ivClose?.setOnClickListener(ProductAttributeDismissClickListener(this))
    }

    private fun fillSelectedAttributes(attributes: List<ProductAttribute>?) {
        if (null != attributes) {
            for (attr in attributes) {
                selectedAttributes[attr.id] = attr.selectVal
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setProductDetail(detail: ProductDetailModel) {
        productDetail = detail
        bindProductInfo()

        attributeAdapter?.setNewInstance(detail.attrList)
        fillSelectedAttributes(detail.attrList)
    }

    private fun bindProductInfo() {
        ivProductImage.setImageUrl(productDetail?.goodsImg)
        // A missing attrValue is formatted as an empty string rather than the text null.
        tvSelAttribute.text = String.format("已选：%s", productDetail?.attrValue ?: "")
        // tvShopPrice is looked up null-safely, so price binding is skipped when there is no view.
        tvShopPrice?.apply {
            val price = toPriceText(productDetail?.shopPrice)
            setPriceText(price)
        }
    }

    class DialogBuilder(context: Context, fragmentManager: FragmentManager, clazz: Class<*>) : app.ui.dialog.DialogBuilder(context, fragmentManager, clazz) {
        var productDetail: ProductDetailModel? = null
        var selectedNum: Int = 1
        var configText: CharSequence? = null
        var listener: SelectionCallback? = null

        /**
         * Keys must match those read in onCreate; a null productDetail or configText is stored as
         * null.
         */
        override fun createArguments(): Bundle {
            val bundle = Bundle()
            bundle.putParcelable("PRODUCT_DETAIL", productDetail)
            bundle.putInt("SELECTED_NUM", selectedNum)
            bundle.putCharSequence("CONFIG_TEXT", configText)
            return bundle
        }

        override fun show(fragment: DialogFragment): DialogFragment {
            (fragment as ProductAttributeDialog).listener = listener
            fragment.show(fragmentManager, "simple_dialog")
            return fragment
        }
    }

    interface SelectionCallback {
        /**
         * The only call in this dialog passes selected as true, from an attribute tap.
         */
        fun onSelectionChanged(selectedNum: Int, attributes: Map<String, String>, selected: Boolean)

        fun onReset()
    }
}
