/*
 * Collects a spare-parts request from four text fields and posts it to the server. A click on the
 * submit view runs isEmpty, which stops at the first blank field. It then runs getParameter, which
 * copies the trimmed texts into a new SparePartsPurchase held in a field. Last, submitData sends
 * that object and closes the screen when the reply reports success. The quantity must parse as an
 * int; if it does not, a toast is shown and nothing is sent, while the back view just finishes the
 * activity.
 */
package com.allano.view.my;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allano.R;
import com.allano.api.HttpMethod;
import com.allano.api.ProgressSubscriber;
import com.allano.entity.OrderMessage;
import com.allano.entity.SparePartsPurchase;
import com.allano.widget.MToast;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderNeedActivity extends AppCompatActivity {
    @BindView(R.id.ordrr_need_title_tv)
    TextView orderNeedTitleTv;
    @BindView(R.id.order_need_shipname)
    EditText orderNeedShipname;
    @BindView(R.id.order_need_shipowner)
    EditText orderNeedPartName;
    @BindView(R.id.order_need_model)
    EditText orderNeedModel;
    @BindView(R.id.order_need_tel)
    EditText orderNeedQuantity;

    private SparePartsPurchase sparePartsPurchase;
    /**
     * Labels for the four required fields, indexed in the same order in which isEmpty checks the
     * fields.
     */
    private String[] strings = {"船名", "备件名称", "型号", "数量"};
    private MToast mToast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_need);
        // Binding must follow setContentView, because the binding looks the views up in the layout
        // just set; every annotated field and click handler is wired here.
        ButterKnife.bind(this);
    }

    /*
        获取页面的参数
     */
    private void getParameter() {
        // A new object is built on each submit, so values from an earlier attempt never carry
        // over; submitData reads this field, so this method must run before it.
        sparePartsPurchase = new SparePartsPurchase();
        sparePartsPurchase.Ship_Name = orderNeedShipname.getText().toString().trim();
        sparePartsPurchase.Ship_spare_parts_Name = orderNeedPartName.getText().toString().trim();
        sparePartsPurchase.Ship_spare_parts_Model = orderNeedModel.getText().toString().trim();
        // Only emptiness is checked beforehand, so non-numeric text or a value beyond int range
        // makes parseInt throw NumberFormatException here, which submitBtnClick catches.
        sparePartsPurchase.Ship_spare_parts_Number = Integer.parseInt(orderNeedQuantity.getText().toString().trim());
    }


    /**
     * 反馈按钮点击事件
     */
    @OnClick(R.id.order_need_submit)
    protected void submitBtnClick() {
        // isEmpty returns true only when all four fields hold non-blank text, so this branch is
        // the valid-input path.
        if (isEmpty()) {
            try {
                getParameter();
            } catch (NumberFormatException e) {
                Toast.makeText(this, "数量须填整数", Toast.LENGTH_LONG).show();
                // Returning here skips submitData, so the partly filled sparePartsPurchase is
                // never sent.
                return;
            }
            submitData();
        }
    }

    /*
         判断输入内容是否为空
      */
    private Boolean isEmpty() {
        // A fresh MToast is created on each check; the first blank field in the order below is
        // handed to it with its label, and the method returns false without looking at the rest.
        mToast = new MToast(this);

        //船名
        if (orderNeedShipname.getText().toString().trim() == null || "".equals(orderNeedShipname.getText().toString().trim())) {
            mToast.show(orderNeedShipname, strings[0]);
            return false;
        }
        //备件名称
        if (orderNeedPartName.getText().toString().trim() == null || "".equals(orderNeedPartName.getText().toString().trim())) {
            mToast.show(orderNeedPartName, strings[1]);
            return false;
        }

        //型号
        if (orderNeedModel.getText().toString().trim() == null || "".equals(orderNeedModel.getText().toString().trim())) {
            mToast.show(orderNeedModel, strings[2]);
            return false;
        }

        //数量
        if (orderNeedQuantity.getText().toString().trim() == null || "".equals(orderNeedQuantity.getText().toString().trim())) {
            mToast.show(orderNeedQuantity, strings[3]);
            return false;
        }

        return true;
    }


    //反馈有需求
    private void submitData() {
        // The request runs on the IO scheduler and its result is delivered on the main thread,
        // where the Toast and finish calls in onNext must run. A successful reply shows the
        // server's message and closes the activity; any other reply shows a fixed toast and keeps
        // the form open for another try.
        HttpMethod.getInstance().getIService().submit(sparePartsPurchase).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<OrderMessage>(OrderNeedActivity.this) {
                    @Override
                    public void onNext(OrderMessage resultsBooking) {
                        if (resultsBooking.Message.Success) {
                            Toast.makeText(OrderNeedActivity.this, resultsBooking.Message.Message, Toast.LENGTH_LONG).show();
                            finish();
                        }else{
                            Toast.makeText(OrderNeedActivity.this, "参数错误",Toast.LENGTH_LONG).show();                        }

                    }
                });

    }

    /**
     * 返回按钮的点击事件
     */
    @OnClick(R.id.ordrr_need_back_iv)
    protected void backClick() {
        finish();
    }
}
