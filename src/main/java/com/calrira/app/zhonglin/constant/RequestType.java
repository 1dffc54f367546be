package com.calrira.app.zhonglin.constant;

/**
 * Tags each request; the same value comes back to requestCallBack and requestFailed, which switch
 * on it. Renaming a constant means renaming every case that matches it.
 */
public enum RequestType {
    login,// 登录
    passwordChange,// 修改密码
    registerK,// 客户注册
    registerS,// 职员注册
    passwordForgot,// 忘记密码
    getVersionInfo,// 获取版本信息
    homepage,// 搜索页面
    rkdt,// 入库动态--入库列表
    rkxInfo,// 入库单详情
    xdt,// 下单量
    outPlan,// 出库计划
    outPlanDetail,// 出库计划详情
    outPlanPass,// 出库计划批准
    outPlanAdd,// 出库计划申请
    stock,// 现有库存
    stockCondition,// 现有库存条件筛选
    hqcx,// 货权查询
    fhmx,// 发货明细
    news,// 新闻资讯
    newsDetail,// 新闻资讯内容
    bill,// 账单管理
    qyrztj,// 企业认证
    qyrzInfo,// 已绑认证单位、用户数量
    grrztj,// 个人认证
    grrzInfo,// 已绑认证个人
    rkzl,// 入库质量
    rkHistory,// 入库日期
    ckzl,// 出库质量
    ckHistory,// 出库日期
    driverInfo,// 司机识别
    noticeList,// 保货通知
    pcd,// 批次号
    pcdCity,// 市列表
    pcdDistrict,// 区列表
    qd,// 签单
    welcome,
    outPlanAddNew,// 出库计划申请新（掌上查）
    fangxing,// 邮件方形补充接口
    stockConditionJoin,// 现有库存条件筛选(左匹配)
    getListDataInfo,// 新的添加子页面跳转页面请求
    companyInfo,// 获取企业信息
    staffListNew,// 获取员工列表
    commentList,// 掌上服务列表
    rkxList,// 获取入库单号列表
    saveRead,// 保存已读
    jumpRelease,// 跳转按钮(货权转移)区分货权客户搜索页面区分
    outPlanDetailKc,// 库存
    outPlanDetailKcEdit,// 库存修改
    rkpd,// 入库排队
}
