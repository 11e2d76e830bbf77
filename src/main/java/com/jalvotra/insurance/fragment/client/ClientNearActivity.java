/*
 * Shows the user's nearby clients on an AMap 2D map, and lets the user call, navigate to, or
 * create a schedule with a tapped client. onCreate starts a location request and sets up the map.
 * Each successful fix in onLocationChanged moves the camera and posts the coordinates to the
 * nearby-clients endpoint; the reply fills clients and adds one marker per entry. Each marker's
 * title is its index in clients, which onMarkerClick parses to pick client and fill the info
 * panel. The call, navigation and new-schedule actions all read that selected client, which only
 * onMarkerClick sets.
 */
package com.jalvotra.insurance.fragment.client;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.api.ApiUrls;
import com.jalvotra.insurance.base.BaseActivity;
import com.jalvotra.insurance.bean.NearClientBean;
import com.jalvotra.insurance.entity.Model;
import com.jalvotra.insurance.event.Counter;
import com.jalvotra.insurance.util.DebugLog;
import com.jalvotra.insurance.util.PermissionUtils;
import com.jalvotra.insurance.util.MapNavigator;
import com.jalvotra.insurance.util.PreferenceStore;
import com.jalvotra.insurance.util.StringUtils;
import com.jalvotra.insurance.util.ToastUtils;
import com.jalvotra.insurance.widget.IosBottomDialog;
import com.jalvotra.insurance.widget.iosdialog.IosCenterDialog;
import com.jalvotra.insurance.widget.iosdialog.IosCenterDialogBuilder;
import com.jalvotra.insurance.widget.iosdialog.IosCenterDialogListener;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 附近客户的显示与交互
 */
public class ClientNearActivity extends BaseActivity implements View.OnClickListener, AMapLocationListener, AMap.OnMarkerClickListener
{
    /**
     * 客户地址局部显示信息控件
     */
    @BindView(R.id.info)
    FrameLayout mClientInfo;

    /**
     * 客户名称
     */
    @BindView(R.id.name)
    TextView mName;

    /**
     * 客户是否签单状态
     */
    @BindView(R.id.status)
    LinearLayout mStatus;

    /**
     * 客户标签
     */
    @BindView(R.id.label)
    TextView mLabel;

    /**
     * 家庭住址
     */
    @BindView(R.id.address)
    TextView mAddress;

    /**
     * 互动频率
     */
    @BindView(R.id.policy)
    TextView mPolicy;

    /**
     * 高德地图
     */
    @BindView(R.id.map)
    MapView mMapView;

    /**
     * 地图
     */
    private AMap aMap;

    /**
     * 地图服务启动
     */
    private AMapLocationClient locationClient = null;

    /**
     * 客户信息
     */
    List<NearClientBean.DataBean> clients = new ArrayList<>();
    /**
     * The client whose marker was tapped last. It is null until the first marker tap, and the
     * call, navigation and schedule actions all share it.
     */
    NearClientBean.DataBean client;

    /**
     * 工具类解析与转换
     */
    private Gson jsonParser;

    /**
     * 纬度
     */
    private double latitude;

    /**
     * 经度
     */
    private double longitude;

    /**
     * 电话按钮
     */
    @BindView(R.id.call)
    TextView mCall;

    /**
     * 新建日程按钮
     */
    @BindView(R.id.new_schedule)
    TextView mNewSchedule;

    /**
     * 导航按钮
     */
    @BindView(R.id.navigation)
    ImageView navigation;

    /**
     * This handler is reached through the binding's click routing and, after a marker tap,
     * directly as mCall's listener. Each case is chosen by view id.
     */
    @Override
    @OnClick({R.id.back, R.id.call, R.id.navigation, R.id.new_schedule})
    public void onClick(View view)
    {
        switch(view.getId())
        {
            case R.id.back:
                finish();
                break;
            case R.id.call:
                // Request code 1 identifies this CALL_PHONE request. The call itself is placed
                // only from the confirm dialog, after the permission is granted and the client has
                // a phone number.
                PermissionUtils.requestPermission(this, 1,
                        new String[]{Manifest.permission.CALL_PHONE}, new PermissionUtils.PermissionCallback()
                {
                    @Override
                    public void onGranted()
                    {
                        if(StringUtils.isEmpty(client.getPhone()))
                        {
                            ToastUtils.makeText("没有保存电话").show();
                        } else
                        {
                            showCallDialog(client.getPhone());
                        }
                    }

                    @Override
                    public void onDenied()
                    {
                        // A denial sends the user to the app's system settings page, where the
                        // permission can be turned on by hand.
                        PermissionUtils.openAppSettings(context);
                    }
                });
                break;
            case R.id.navigation:
                showNavigationDialog();
                break;
            case R.id.new_schedule:
                // This reads the selected client's name, which only onMarkerClick sets.
                DebugLog.debug("ddd==" + client.getName());
                // The activity closes before the broadcast and the event are sent. Receivers of
                // the "com.jalvotra.create.schedule" action get the client name plus a flag
                // marking the schedule as started from the nearby map.
                finish();
                Intent intent = new Intent("com.jalvotra.create.schedule");
                intent.putExtra("name", client.getName());
                intent.putExtra("near_create_schedule", true);
                sendBroadcast(intent);
                // A Counter carrying 1 is posted on the default EventBus alongside the broadcast,
                // so subscribers on either channel are told a schedule is being created.
                EventBus.getDefault().post(new Counter(1));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_client_near);
        ButterKnife.bind(this);
        try
        {
            // Location starts before the map view is created. The fix arrives later through
            // onLocationChanged, which uses aMap to move the camera.
            startLocating();
            // MapView needs the activity's lifecycle calls. This onCreate pairs with the onResume,
            // onPause, onSaveInstanceState and onDestroy forwards below.
            mMapView.onCreate(bundle);
            if(aMap == null)
            {
                aMap = mMapView.getMap();
            }

            // Marker taps go to onMarkerClick, which relies on each marker's title being an index
            // into clients.
            aMap.setOnMarkerClickListener(this);

            // jsonParser serialises the nearby-clients request body. Responses are parsed with a
            // fresh Gson instead.
            jsonParser = new Gson();

            aMap.getUiSettings().setZoomControlsEnabled(false);//缩放控件
            MyLocationStyle myLocationStyle = new MyLocationStyle();//定位基础样式
            myLocationStyle.myLocationType(0);
            myLocationStyle.radiusFillColor(0x2249a3f8);
            myLocationStyle.strokeColor(Color.parseColor("#057dff")); //设置圆形的边框颜色
            myLocationStyle.strokeWidth(2);
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_me));
            aMap.setMyLocationStyle(myLocationStyle);
            aMap.setMyLocationEnabled(true);
        }catch (Exception e)
        {
            // Any exception is printed and the rest of the setup in this block is skipped, so the
            // activity stays open with a partly configured map.
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // The map is released first. Then location is stopped, this listener is detached and the
        // client is destroyed; nulling it keeps a second teardown from touching a destroyed
        // client.
        mMapView.onDestroy();
        if(locationClient != null)
        {
            locationClient.stopLocation();
            locationClient.unRegisterLocationListener(this);
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location)
    {
        if(location != null)
        {
            // An error code of 0 is success. Any other code leaves the stored coordinates
            // unchanged and only shows a toast.
            if(location.getErrorCode() == 0)
            {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 16));

                // The request reads the latitude and longitude fields, so they must be set before
                // this call.
                requestNearClients();
            } else
            {
                ToastUtils.makeText("定位失败,正在重新定位").show();
            }
        }
    }

    @SuppressLint("DefaultLocale")
    @Override
    public boolean onMarkerClick(Marker marker)
    {
        try
        {
            // The title holds the string index written by addMarkers; for example, "2" selects
            // clients.get(2).
            String tag = marker.getTitle();
            client = clients.get(Integer.valueOf(tag));

            mName.setText(client.getName());
            // Only the exact status text 已签单 shows the signed badge. Any other value hides it.
            if(client.getIsWrite().equals("已签单"))
            {
                mStatus.setVisibility(View.VISIBLE);
            } else
            {
                mStatus.setVisibility(View.GONE);
            }
            mLabel.setText(client.getLabel());

            // When a unit address is present, it is put in front of the residential address with
            // one space; for example, unit "A" and residential "B" give "A B". Without it, only
            // the residential address shows.
            String address = "";

            if(client.getUnitAddress() != null)
            {
                address = client.getUnitAddress() + " ";
            }

            mAddress.setText(address + client.getResidentialAddress());


            // visitTime and visitCount both zero means no interaction. Otherwise visitTime 0 reads
            // as today, and a non-zero visitTime is shown by its magnitude through client_visit;
            // for example, visitTime -3 with visitCount 5 fills that string with 3 and 5.
            if(client.getVisitTime() == 0 && client.getVisitCount() == 0)
            {
                mPolicy.setText("无互动");
            } else
            {
                if(client.getVisitTime() == 0)
                {
                    mPolicy.setText(String.format("上次互动今天   互动%1$d次", client.getVisitCount()));
                } else if(client.getVisitTime() < 0)
                {
                    mPolicy.setText(resources.getString(R.string.client_visit, Math.abs(client.getVisitTime()), client.getVisitCount()));
                } else if(client.getVisitTime() > 0)
                {
                    mPolicy.setText(resources.getString(R.string.client_visit, client.getVisitTime(), client.getVisitCount()));
                }
            }

            // Making this activity mCall's listener replaces the binding's debouncing listener.
            // From the first marker tap on, call clicks reach onClick directly.
            mCall.setOnClickListener(this);
            mClientInfo.setVisibility(View.VISIBLE);
            // Fades the info panel in from transparent to opaque over 800 ms.
            AlphaAnimation aa = new AlphaAnimation(0.0f, 1.0f);
            aa.setDuration(800);
            mClientInfo.setAnimation(aa);
            aa.start();
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        // Returning true consumes the marker click. This happens even when filling the panel
        // failed and the exception was only printed.
        return true;
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle)
    {
        super.onSaveInstanceState(bundle);
        mMapView.onSaveInstanceState(bundle);
    }

    /**
     * 获取附近的客户信息
     */
    private void requestNearClients()
    {
        // Posts the token and the current latitude and longitude as strings. The toJson result is sent
        // as the body with the JSON media type.
        OkHttpUtils.postString()
                .url(ApiUrls.baseUrl + ApiUrls.selectPeopleNearbyPath)
                .content(jsonParser.toJson(new Model.NearClient(PreferenceStore.getToken(),
                        String.valueOf(latitude), String.valueOf(longitude))))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback()
        {
            // A failed request only logs the error and shows the network-error toast. clients and
            // the markers keep whatever they held.
            @Override
            public void onError(Call call, Exception e, int id)
            {
                DebugLog.error(e.getMessage());
                ToastUtils.makeText(resources.getString(R.string.error_network_exception)).show();
            }

            @Override
            public void onResponse(String response, int id)
            {
                try
                {
                    NearClientBean bean = new Gson().fromJson(response, NearClientBean.class);

                    // "000000" is the success code. Any other code shows the server's message, and
                    // + "" turns a null message into the text "null".
                    if("000000".equals(bean.getResponseNum()))
                    {
                        // The list is replaced, not merged, so the marker titles written next
                        // index into this new list.
                        clients = bean.getData();
                        if(clients.size() > 0)
                        {
                            addMarkers();
                        } else
                        {
                            ToastUtils.makeText("十公里内没有客户").show();
                        }
                    } else
                    {
                        ToastUtils.makeText(bean.getResponseMsg() + "").show();
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 开始定位
     */
    private void startLocating()
    {
        // The client reports to this activity's onLocationChanged. onDestroy is the only place it
        // is stopped and released.
        locationClient = new AMapLocationClient(context);
        locationClient.setLocationListener(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        // Once-location mode asks AMap for a single fix rather than continuous updates.
        option.setOnceLocation(true);
        option.setWifiScan(true);
        // Mock locations are not accepted as fixes.
        option.setMockEnable(false);
        option.setInterval(2000);
        locationClient.setLocationOption(option);
        locationClient.startLocation();
    }

    /**
     * 显示拨打对话框
     *
     * @param phone 客户电话
     */
    private void showCallDialog(final String phone)
    {
        // The dialog shows the number as its subtitle, and cancel only dismisses it.
        new IosCenterDialogBuilder(context)
                .setTitle("拨打电话")
                .setSubtitle(phone)
                .setCancel("取消", new IosCenterDialogListener()
                {
                    @Override
                    public void onClick(IosCenterDialog dialog)
                    {
                        dialog.dismiss();
                    }
                }).setOk("确定", new IosCenterDialogListener()
        {
            @SuppressLint("MissingPermission")
            @Override
            public void onClick(IosCenterDialog dialog)
            {
                dialog.dismiss();
                // The CALL action dials right away without the dialer's confirmation, so it needs
                // the CALL_PHONE permission requested in onClick. The lint warning is suppressed
                // because that check lives in PermissionUtils.
                Intent phoneIntent = new Intent("android.intent.action.CALL");
                phoneIntent.setData(Uri.parse("tel:" + phone));
                startActivity(phoneIntent);
            }
        }).build().show();
    }

    /**
     * 显示导航对话框
     */
    private void showNavigationDialog()
    {
        // One option is added for each installed map app among AMap, Baidu and Tencent. Each
        // navigates from the current fix, labelled 我的位置, to the selected client's residential
        // address. If none of the three is installed, no map option is added.
        IosBottomDialog.Builder builder = new IosBottomDialog.Builder(context);
        if(MapNavigator.isAmapInstalled())
        {
            builder.addOption("高德地图", new IosBottomDialog.OptionClickListener()
            {
                @Override
                public void onClick2()
                {
                    // The client's coordinates are stored as strings and are parsed here with
                    // Double.valueOf.
                    MapNavigator.openAmap(context, latitude, longitude, "我的位置",
                            Double.valueOf(client.getLatitude()),
                            Double.valueOf(client.getLongitude()),
                            client.getResidentialAddress());
                }
            });
        }

        if(MapNavigator.isBaiduInstalled())
        {
            builder.addOption("百度地图", new IosBottomDialog.OptionClickListener()
            {
                @Override
                public void onClick2()
                {
                    // Does nothing when no marker has been tapped yet.
                    if(client != null)
                    {
                        MapNavigator.openBaidu(
                                context, ClientNearActivity.this.latitude, ClientNearActivity.this.longitude, "我的位置",
                                Double.valueOf(client.getLatitude()),
                                Double.valueOf(client.getLongitude()),
                                client.getResidentialAddress());
                    }
                }
            });
        }

        if(MapNavigator.isTencentInstalled())
        {
            builder.addOption("腾讯地图", new IosBottomDialog.OptionClickListener()
            {
                @Override
                public void onClick2()
                {
                    if(client != null)
                    {
                        // The Tencent navigator takes a travel mode first, here walking. Its
                        // origin and destination arguments come in a different order from the
                        // other two navigators.
                        MapNavigator.openTencent(context,
                                "walk", "我的位置",
                                latitude, longitude,
                                client.getResidentialAddress(),
                                Double.valueOf(client.getLatitude()),
                                Double.valueOf(client.getLongitude()));
                    }
                }
            });
        }

        builder.build().show();
    }

    /**
     * 将所有近处客户添加到地图
     */
    private void addMarkers()
    {
        // Each marker's title is its position i in clients, the key onMarkerClick uses to find the
        // client again. Markers from an earlier response are not removed.
        for(int i = 0; i < clients.size(); i++)
        {
            MarkerOptions markerOption = new MarkerOptions();
            // Coordinates arrive as strings. A non-numeric value makes parseDouble throw; the try
            // in onResponse catches it, and markers already added stay in place.
            markerOption.position(new LatLng(Double.parseDouble(clients.get(i).getLatitude()),
                    Double.parseDouble(clients.get(i).getLongitude())));

            markerOption.draggable(false);//设置Marker不可拖动
            markerOption.title(String.valueOf(i));
            markerOption.icon(BitmapDescriptorFactory
                    .fromResource(R.drawable.ic_client_pin));
            aMap.addMarker(markerOption);
        }
    }
}
