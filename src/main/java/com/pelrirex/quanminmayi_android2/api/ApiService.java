/*
 * Declares a Retrofit interface in which each method maps one HTTP endpoint to an RxJava
 * Observable of a response bean. The shopping, user, free-order, call, fuel and WeChat calls all
 * go through it. Paths are relative, so the base URL given to the Retrofit instance decides which
 * host each call reaches. Some calls share a path and differ only in their query parameters.
 * Brand, category and search listings all use goods/index. Balance, recharge and call-info
 * requests all use appapi/query. Order lists use user/order, with or without a status filter.
 */
package com.pelrirex.quanminmayi_android2.api;

import com.pelrirex.quanminmayi_android2.bean.AddShoppingBean;
import com.pelrirex.quanminmayi_android2.bean.AddressBean;
import com.pelrirex.quanminmayi_android2.bean.AllOrderBean;
import com.pelrirex.quanminmayi_android2.bean.AssistanceBean;
import com.pelrirex.quanminmayi_android2.bean.BalanceBean;
import com.pelrirex.quanminmayi_android2.bean.BandSuccess;
import com.pelrirex.quanminmayi_android2.bean.BannerBean;
import com.pelrirex.quanminmayi_android2.bean.BookmarkBean;
import com.pelrirex.quanminmayi_android2.bean.BrandListBean;
import com.pelrirex.quanminmayi_android2.bean.CallBean;
import com.pelrirex.quanminmayi_android2.bean.CallPhoneBean;
import com.pelrirex.quanminmayi_android2.bean.CallPhoneTimeBean;
import com.pelrirex.quanminmayi_android2.bean.CallPhoneTokenBean;
import com.pelrirex.quanminmayi_android2.bean.ChangeNiceNameBean;
import com.pelrirex.quanminmayi_android2.bean.ChangePwdBean;
import com.pelrirex.quanminmayi_android2.bean.CheckPhoneBean;
import com.pelrirex.quanminmayi_android2.bean.CheckUserNameBean;
import com.pelrirex.quanminmayi_android2.bean.ChongZhiBean;
import com.pelrirex.quanminmayi_android2.bean.ClassBean;
import com.pelrirex.quanminmayi_android2.bean.ClassListBean;
import com.pelrirex.quanminmayi_android2.bean.ClassShopBean;
import com.pelrirex.quanminmayi_android2.bean.CollGoodsBean;
import com.pelrirex.quanminmayi_android2.bean.ConfirmBean;
import com.pelrirex.quanminmayi_android2.bean.DeleteAddressBean;
import com.pelrirex.quanminmayi_android2.bean.EditionBean;
import com.pelrirex.quanminmayi_android2.bean.ForgetPwdBean;
import com.pelrirex.quanminmayi_android2.bean.FreeTakeBean;
import com.pelrirex.quanminmayi_android2.bean.FreeTakeDeiltaBean;
import com.pelrirex.quanminmayi_android2.bean.FreeTakeGoods;
import com.pelrirex.quanminmayi_android2.bean.FreeTakeOrderBean;
import com.pelrirex.quanminmayi_android2.bean.FreeTakeOrderTwoBean;
import com.pelrirex.quanminmayi_android2.bean.FreeTakePeopleListBean;
import com.pelrirex.quanminmayi_android2.bean.GoodsDeilaListBean;
import com.pelrirex.quanminmayi_android2.bean.LoginBean;
import com.pelrirex.quanminmayi_android2.bean.MerchandisecollectionBean;
import com.pelrirex.quanminmayi_android2.bean.MessageBean;
import com.pelrirex.quanminmayi_android2.bean.ObtainTelephoneBillBean;
import com.pelrirex.quanminmayi_android2.bean.OilBean;
import com.pelrirex.quanminmayi_android2.bean.OilDeilaBean;
import com.pelrirex.quanminmayi_android2.bean.OilOrderBean;
import com.pelrirex.quanminmayi_android2.bean.OilOrderforBean;
import com.pelrirex.quanminmayi_android2.bean.OrderBean;
import com.pelrirex.quanminmayi_android2.bean.OrderDetilaBean;
import com.pelrirex.quanminmayi_android2.bean.PhoneKouBean;
import com.pelrirex.quanminmayi_android2.bean.RechargeTokenBean;
import com.pelrirex.quanminmayi_android2.bean.RefundBean;
import com.pelrirex.quanminmayi_android2.bean.RemoveGoodsBean;
import com.pelrirex.quanminmayi_android2.bean.ResgisBean;
import com.pelrirex.quanminmayi_android2.bean.SKUBean;
import com.pelrirex.quanminmayi_android2.bean.SendCodeBean;
import com.pelrirex.quanminmayi_android2.bean.ShopBean;
import com.pelrirex.quanminmayi_android2.bean.ShopClassBean;
import com.pelrirex.quanminmayi_android2.bean.SuccessCard;
import com.pelrirex.quanminmayi_android2.bean.TextBean;
import com.pelrirex.quanminmayi_android2.bean.UserCenterBean;
import com.pelrirex.quanminmayi_android2.bean.WeiXinTokenBean;
import com.pelrirex.quanminmayi_android2.bean.WeiXinUserBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {
    //登录
    @FormUrlEncoded
    @POST("v1/site/login")
    Observable<LoginBean> getlogin(@Query("mobile") String username,
                                   @Field("password") String password);

    //分类列表
    @GET("index/goods-cate")
    Observable<ClassBean> getclass();

    //获取分类商品信息列表
    @GET("index/goods")
    Observable<ClassShopBean> getclassshop(@Query("page") int page);

    //Banner
    @GET("index/banner")
    Observable<BannerBean> getbanner();

    //    秒杀列表
    @GET("index/goods-seckill")
    Observable<ShopBean> getshop();

    //分类页面
    @GET("goods-cate/get-goods-cate")
    Observable<ShopClassBean> getshopclass();

    //品牌列表
    @GET("goods-cate/get-goods-brand")
    Observable<BrandListBean> getbrandlist();

    //    品牌商品
    @GET("goods/index")
    Observable<ClassListBean> getbrand(@Query("goods_brand") int id,
                                       @Query("page") int page);

    //分类商品
    @GET("goods/index")
    Observable<ClassListBean> getlist(@Query("goods_cate_id") int cateId,
                                      @Query("page") int page);

    //    搜索
    @GET("goods/index")
    Observable<ClassListBean> getserachlist(@Query("search_key") String key,
                                            @Query("page") int page);

    //商品信息详情
    @GET("goods/detail")
    Observable<GoodsDeilaListBean> getgoodsdeilalist(@Query("goods_id") int id,
                                                     @Query("user_id") int userId);

    //加入购物车
    @GET("shopcar/add-shopcar")
    Observable<AddShoppingBean> getaddshopping(@Query("goods_id") int goodsId,
                                               @Query("user_id") int userId,
                                               @Query("goodsnum") int goodsnum,
                                               @Query("shop_id") int shopId,
                                               @Query("skuPath") String skuPath);

    //用户中心
    @GET("user/index")
    Observable<UserCenterBean> getusercenter(@Query("user_id") int id);

    //订单列表
    @GET("user/order")
    Observable<OrderBean> getorder(@Query("user_id") int userId,
                                   @Query("status") int status);

    //全部订单
    @GET("user/order")
    Observable<AllOrderBean> getallorder(@Query("user_id") int userId);

    //收藏商品
    @GET("goods/favorite")
    Observable<CollGoodsBean> getcollgoods(@Query("goods_id") int id,
                                           @Query("user_id") int userId);

    //SKU
    @GET("goods/goods-sku")
    Observable<SKUBean> getsku(@Query("skuPath") String skuPath);

    //移出商品收藏页
    @GET("favorite/goods-favorite-delete")
    Observable<RemoveGoodsBean> getremove(@Query("user_id") int userId,
                                          @Query("goods_favorite_id") String goodsFavoriteId);

    //移出店铺收藏页
    @GET("favorite/shops-favorite-delete")
    Observable<RemoveGoodsBean> getremoveshop(@Query("user_id") int userId,
                                              @Query("shops_favorite_id") int shopsFavoriteId);


    //订单详情
    @GET("index/order")
    Observable<OrderDetilaBean> getorderdetila();

    //地址列表
    @GET("user/address-list")
    Observable<AddressBean> getaddress(@Query("user_id") int userId);

    //删除地址
    @GET("user/address-delete")
    Observable<DeleteAddressBean> getdeleteaddress(@Query("user_id") int userId,
                                                   @Query("aid") int aid);

    //消息
    @GET("message/index")
    Observable<MessageBean> getmessage(@Query("user_id") int userId);

    //收藏店铺列表
    @GET("favorite/shops-favorite")
    Observable<BookmarkBean> getbookmark(@Query("user_id") int userId,
                                         @Query("page") int page);

    //收藏商品列表
    @GET("favorite/goods-favorite")
    Observable<MerchandisecollectionBean> getmerchan(@Query("user_id") int userId,
                                                     @Query("page") int page);


    //关于我们
    @GET("index/article")
    Observable<TextBean> gettext();

    //     软件更新
    @GET("site/up-version")
    Observable<EditionBean> geteditti();

    //修改昵称
    @GET("user/user-info")
    Observable<ChangeNiceNameBean> getchangenick(@Query("user_id") int userId,
                                                 @Query("nickname") String newNice);

    //修改密码
    @FormUrlEncoded
    @POST("user/repassword")
    Observable<ChangePwdBean> getchangepwd(@Query("user_id") int userId,
                                           @Field("old_password") String oldPwd,
                                           @Field("password") String pwd,
                                           @Field("repassword") String rePwd);

    //忘记密码
    @FormUrlEncoded
    @POST("site/repassword")
    Observable<ForgetPwdBean> getforgetpwd(@Query("phone") String phone,
                                           @Field("password") String pwd,
                                           @Field("repassword") String rePwd,
                                           @Query("verifycode") int verifycode);

    //注册
    @FormUrlEncoded
    @POST("v1/site/signup-by-phone")
    Observable<ResgisBean> getResgis(@Query("verifycode") String verifycode,
                                     @Query("username") String username,
                                     @Query("mobile") String mobile,
                                     @Field("password") String password,
                                     @Query("openid") String openid,
                                     @Query("nickname") String nickname,
                                     @Query("headimgurl") String headimgurl);

    //注册验证码
    @GET("v1/site/send-code")
    Observable<SendCodeBean> getSendCode(@Query("mobile") String mobile);

    //充值中心支付金额增加
    @FormUrlEncoded
    @POST("appapi/query")
    Observable<ChongZhiBean> getchong(@Query("time") int time,
                                      @Query("token") String token,
                                      @Query("act") String act,
                                      @Query("agent_id") String agentId,
                                      @Query("mobile") String mobile,
                                      @Query("card_number") String cardNumber,
                                      @Field("card_password") String cardPassword);

    //确认收货
    @GET("user/confirm-received")
    Observable<ConfirmBean> getconfirm(@Query("user_id") int userId,
                                       @Query("order_id") int orderId);

    //取消订单
    @GET("user/order-cancel")
    Observable<DeleteAddressBean> getdeleteorder(@Query("user_id") int userId,
                                                 @Query("order_id") int orderId);

    //判断用户名是否可用
    @GET("v1/site/check-username")
    Observable<CheckUserNameBean> getCheckUsername(@Query("username") String username);

    //判断手机是否可用
    @GET("v1/site/check-phone")
    Observable<CheckPhoneBean> getCheckPhone(@Query("mobile") String mobile);

    //充值卡
    @FormUrlEncoded
    @POST("user/recharge")
    Observable<SuccessCard> getsuccesscard(@Query("user_id") int userId,
                                           @Query("cardName") String cardName,
                                           @Field("cardPwd") String cardPwd);

    //申请退款
    @GET("user/order-refund")
    Observable<RefundBean> getrefund(@Query("order_id") int orderId,
                                     @Query("refund_remarks") String remarks);

    //充值金额
    @GET("appapi/query")
    Observable<BalanceBean> getbalance(@Query("time") int time,
                                       @Query("token") String token,
                                       @Query("act") String act,
                                       @Query("agent_id") String agentId,
                                       @Query("mobile") String mobile);

    //充值Token
    @GET("get-balance-token")
    Observable<RechargeTokenBean> getRechargeToken(@Query("mobile") String mobile);


    //回拨电话
    @GET("call-back")
    Observable<CallBean> getcallphone(@Query("caller") String caller,
                                      @Query("calle164") String calle164,
                                      @Query("Longitude") String Longitude,
                                      @Query("Latitude") String Latitude,
                                      @Query("IpAddress") String IpAddress,
                                      @Query("WxOpenId") String WxOpenId);

    //上传通话记录
    @GET("mobile/call-log")
    Observable<PhoneKouBean> getphonekou(@Query("user_id") int userId,
                                         @Query("caller") String caller,
                                         @Query("called") String called,
                                         @Query("mobile_ip") String Mobile_Ip,
                                         @Query("openid") String Openid,
                                         @Query("lon") String Lon,
                                         @Query("lat") String Lat,
                                         @Query("duration") int Duration);


    //通话Token
    @GET("get-call-token")
    Observable<CallPhoneTokenBean> getCallToken(@Query("mobile") String mobile,
                                                @Query("target_mobile") String target_mobile);


    //请求通话信息
    @GET("appapi/query")
    Observable<CallPhoneBean> getCallPhone(@Query("act") String act,
                                            @Query("agent_id") String agent_id,
                                            @Query("mobile") String mobile,
                                            @Query("target_mobile") String target_mobile,
                                            @Query("time") int time,
                                            @Query("token") String token);

    //服务器时间
    @GET("get-time")
    Observable<CallPhoneTimeBean> getCallTime();

    //免单请求
    @GET("share-free/index")
    Observable<FreeTakeBean> getfreetake(@Query("page") int page);

    //免单详情
    @GET("share-free/detail")
    Observable<FreeTakeDeiltaBean> getfreetakedeilta(@Query("goods_id") int goods_id);

    //申请免单
    @GET("share-free/add-order")
    Observable<FreeTakeOrderBean> getfreetake(@Query("user_id") int user_id,
                                              @Query("goods_id") int goods_id);

    //创建免单订单
    @GET("order-free-take/order-create")
    Observable<FreeTakeOrderTwoBean> getfreetakeorder(@Query("user_id") int user_id,
                                                      @Query("goods_id") int goods_id,
                                                      @Query("aid") int aid);


    //我参与的免单
    @GET("order-free-take/index")
    Observable<FreeTakeGoods> getmefreetake(@Query("user_id") int user_id,
                                            @Query("page") int page);

    //助力详情
    @GET("order-free-take/detail")
    Observable<AssistanceBean> getass(@Query("order_id") int order_id);


    //助力列表
    @GET("order-free-take/get-user")
    Observable<FreeTakePeopleListBean> getpeoplelist(@Query("order_id") String order_id);

    //微信绑定
    @GET("v1/site/signup-weixin")
    Observable<BandSuccess> getweixinband(@Query("user_id") int user_id,
                                          @Query("openid") String openid,
                                          @Query("nickname") String nickname,
                                          @Query("headimgurl") String headimgurl);

    //微信登录
    @GET("v1/site/login")
    Observable<LoginBean> getweixinlogin(@Query("openid") String openid);

    //微信授权码换取access_token (WeChat's OAuth API, base http://api.weixin.qq.com/sns/)
    @GET("oauth2/access_token?grant_type=authorization_code")
    Observable<WeiXinTokenBean> getweixintoken(@Query("appid") String appid,
                                               @Query("secret") String secret,
                                               @Query("code") String code);

    //微信用户信息
    @GET("userinfo")
    Observable<WeiXinUserBean> getweixinuser(@Query("access_token") String access_token,
                                             @Query("openid") String openid);


    //获取自己话费信息
    @GET("mobile/get-call-fee")
    Observable<ObtainTelephoneBillBean> gettelephonebill(@Query("user_id") int user_id);


    //获取附近油站
    @GET("fuelup/get-list")
    Observable<OilBean> getoil(@Query("lat") String lat,
                               @Query("lon") String lon,
                               @Query("phone") String phone,
                               @Query("page") int page,
                               @Query("oilNo") String oilNo,
                               @Query("distanceKm") String distanceKm);


    //获取油站详情
    @GET("fuelup/get-detail")
    Observable<OilDeilaBean> getoildeila(@Query("gasId") String gasId,
                                         @Query("phone") String phone);

    //用户加油订单列表
    @GET("fuelup/get-order")
    Observable<OilOrderBean> getoilorder(@Query("user_id") int user_id,
                                         @Query("page") int page);

    //全部加油订单列表
    @GET("fuelup/get-order-all")
    Observable<OilOrderforBean> getoilorderfor();
}
