package com.xiao.tracking.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "event")
public class EventEntity {
    // 数据库ID
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private int id;

    // 事件类型
    @ColumnInfo(name = "tracking_type")
    private String tracking_type;

    // 事件信息
    @ColumnInfo(name = "event")
    private String event;

    // 开始时间
    @ColumnInfo(name = "start_time")
    private Long start_time;

    // 环境标识
    @ColumnInfo(name = "env")
    int env;

    // 打点时间戳
    @ColumnInfo(name = "cts")
    private long cts;

    // 网络类型
    @ColumnInfo(name = "net_type")
    private int net_type;

    // 项目标识
    @ColumnInfo(name = "project_code")
    private String project_code;

    // UUID
    @ColumnInfo(name = "uuid")
    private String uuid;

    // ip地址
    @ColumnInfo(name = "ip")
    private String ip;

    // 打点页面ID
    @ColumnInfo(name = "page_id")
    private String page_id;

    // 上一页面ID
    @ColumnInfo(name = "page_from_id")
    private String page_from_id;

    // 页面标识
    @ColumnInfo(name = "page_code")
    private String page_code;

    // 时长
    @ColumnInfo(name = "duration")
    private Long duration;

    // 用户ID
    @ColumnInfo(name = "user_id")
    private String user_id;

    // 手机号
    @ColumnInfo(name = "phone")
    private String phone;

    // 项目名称
    @ColumnInfo(name = "project")
    private String project;

    // 打点模块名称
    @ColumnInfo(name = "module")
    private String module;

    // 页面属性信息
    @ColumnInfo(name = "page_property")
    private String page_property;

    // 城市标识
    @ColumnInfo(name = "city_code")
    private String city_code;

    // 位置信息
    @ColumnInfo(name = "location")
    private String location;

    // 位置经纬度
    @ColumnInfo(name = "coordinate")
    private String coordinate;

    // 日志版本
    @ColumnInfo(name = "log_version")
    private String log_version;

    // 账号
    @ColumnInfo(name = "account")
    private String account;

    // 用户性别
    @ColumnInfo(name = "gender")
    private Integer gender;

    // 用户年龄
    @ColumnInfo(name = "age")
    private Integer age;

    // 用户自定义参数
    @ColumnInfo(name = "user_custom_params")
    private String user_custom_params;

    // 自定义参数
    @ColumnInfo(name = "custom_params")
    private String custom_params;

    // 配置自定义参数
    @ColumnInfo(name = "config_custom_params")
    private String config_custom_params;

    public String getAccount() {
        return account;
    }

    /**
     * Null means the age column was left NULL for this row; callers unboxing it into an int need a
     * null check first.
     */
    public Integer getAge() {
        return age;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getConfig_custom_params() {
        return config_custom_params;
    }

    public String getCoordinate() {
        return coordinate;
    }

    /**
     * Primitive, so an event whose timestamp was never set reports 0 rather than null.
     */
    public long getCts() {
        return cts;
    }

    public String getCustom_params() {
        return custom_params;
    }

    /**
     * Null when no duration was recorded; the column is nullable because the field is a boxed
     * Long.
     */
    public Long getDuration() {
        return duration;
    }

    /**
     * env is the only field without the private modifier, so code in the same package can also
     * read or write it directly, bypassing this getter.
     */
    public int getEnv() {
        return env;
    }

    public String getEvent() {
        return event;
    }

    /**
     * Null when gender was not recorded; like age it is a boxed Integer, so the column accepts
     * NULL.
     */
    public Integer getGender() {
        return gender;
    }

    /**
     * Returns 0 on an instance built in code and not yet stored; Room generates the key on insert,
     * and instances loaded from the table carry the stored value.
     */
    public int getId() {
        return id;
    }

    public String getIp() {
        return ip;
    }

    public String getLocation() {
        return location;
    }

    public String getLog_version() {
        return log_version;
    }

    public String getModule() {
        return module;
    }

    /**
     * Primitive, so 0 when the network type was never set.
     */
    public int getNet_type() {
        return net_type;
    }

    public String getPage_code() {
        return page_code;
    }

    public String getPage_from_id() {
        return page_from_id;
    }

    public String getPage_id() {
        return page_id;
    }

    public String getPage_property() {
        return page_property;
    }

    public String getPhone() {
        return phone;
    }

    public String getProject() {
        return project;
    }

    public String getProject_code() {
        return project_code;
    }

    /**
     * Null when the event carries no start time.
     */
    public Long getStart_time() {
        return start_time;
    }

    public String getTracking_type() {
        return tracking_type;
    }

    public String getUser_custom_params() {
        return user_custom_params;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * Passing null stores NULL in the age column.
     */
    public void setAge(Integer age) {
        this.age = age;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setConfig_custom_params(String config_custom_params) {
        this.config_custom_params = config_custom_params;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    public void setCts(long cts) {
        this.cts = cts;
    }

    public void setCustom_params(String custom_params) {
        this.custom_params = custom_params;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public void setEnv(int env) {
        this.env = env;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    /**
     * Leaving the id at 0 lets Room generate the key on insert; a nonzero id is used as given, so
     * reusing an id collides with the row that already has it.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLog_version(String log_version) {
        this.log_version = log_version;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setNet_type(int net_type) {
        this.net_type = net_type;
    }

    public void setPage_code(String page_code) {
        this.page_code = page_code;
    }

    public void setPage_from_id(String page_from_id) {
        this.page_from_id = page_from_id;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    public void setPage_property(String page_property) {
        this.page_property = page_property;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setProject_code(String project_code) {
        this.project_code = project_code;
    }

    public void setStart_time(Long start_time) {
        this.start_time = start_time;
    }

    public void setTracking_type(String tracking_type) {
        this.tracking_type = tracking_type;
    }

    public void setUser_custom_params(String user_custom_params) {
        this.user_custom_params = user_custom_params;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        // Null fields print as the word null; project_code and uuid are printed without the
        // surrounding quotes the other text fields get.
        return "EventEntity{" +
                "id=" + id +
                ", tracking_type='" + tracking_type + '\'' +
                ", event='" + event + '\'' +
                ", start_time=" + start_time +
                ", env=" + env +
                ", cts=" + cts +
                ", net_type=" + net_type +
                ", project_code=" + project_code +
                ", uuid=" + uuid +
                ", ip='" + ip + '\'' +
                ", page_id='" + page_id + '\'' +
                ", page_from_id='" + page_from_id + '\'' +
                ", page_code='" + page_code + '\'' +
                ", duration=" + duration +
                ", user_id='" + user_id + '\'' +
                ", phone='" + phone + '\'' +
                ", project='" + project + '\'' +
                ", module='" + module + '\'' +
                ", page_property='" + page_property + '\'' +
                ", city_code='" + city_code + '\'' +
                ", location='" + location + '\'' +
                ", coordinate='" + coordinate + '\'' +
                ", log_version='" + log_version + '\'' +
                ", account='" + account + '\'' +
                ", gender=" + gender +
                ", age=" + age +
                ", user_custom_params='" + user_custom_params + '\'' +
                ", custom_params='" + custom_params + '\'' +
                ", config_custom_params='" + config_custom_params + '\'' +
                '}';
    }
}
