package com.android.xg.sdk.device

/**
 * Pairs each numeric code with the Chinese text shown for it. Codes are not unique: 0 appears
 * twice, so nothing here may rely on a code identifying exactly one constant. Negative codes are
 * kept apart from the non-negative device range.
 */
enum class HikVisionErrorCode(val code: Int, val msg: String) {



    /**
     * Must stay declared before NET_DVR_NOERROR. The lookup below returns the first constant whose
     * code matches, so code 0 always resolves through this entry. Both entries currently carry the
     * same text, so the output only changes if one of them is edited.
     */
    OPERATION_SUCCESS(0, "没有错误"),
    /**
     * Its text is the same string the lookup returns for codes with no entry. A caller cannot tell
     * -1 apart from an unlisted code by the message alone.
     */
    INVALID(-1, "未知错误"),
//    error Surface Texture Is NullCode
    errorSurfaceTextureIsNullCode(-201, "SurfaceTexture为空"),
    /**
     * Shares code 0 with OPERATION_SUCCESS, and the lookup never reaches it for 0. It is still
     * usable when referenced directly as a constant.
     */
    NET_DVR_NOERROR(0, "没有错误"), // / < 0 no error
    NET_DVR_PASSWORD_ERROR(1, "用户名密码错误"), // / < 1 user name or password error
    NET_DVR_NOENOUGHPRI(2, "权限不足"), // / < 2 no permission
    NET_DVR_NOINIT(3, "没有初始化"), // / < 3 SDK no initialization
    NET_DVR_CHANNEL_ERROR(4, "通道号错误"), // / < 4 channel error
    NET_DVR_OVER_MAXLINK(5,
        "连接到DVR的客户端个数超过最大"), // / < 5 The number of clients connected to the device exceeded the maximum
    NET_DVR_VERSIONNOMATCH(6, "版本不匹配"), // / < 6 version does not match
    NET_DVR_NETWORK_FAIL_CONNECT(7,
        "连接设备失败。设备不在线或网络原因引起的连接超时等"), // / < 7 Connect the device failed, the device is offline or the connection timed out
    NET_DVR_NETWORK_SEND_ERROR(8, "向设备发送失败"), // / < 8 Failed to send data to the device
    NET_DVR_NETWORK_RECV_ERROR(9, "从设备接收数据失败"), // / < 9 Failed to receive data from the device
    NET_DVR_NETWORK_RECV_TIMEOUT(10, "从设备接收数据超时"), // / < 10 Data reception from a device timeout
    NET_DVR_NETWORK_ERRORDATA(11, "传送的数据有误"), // / < 11 The transmitted data is wrong
    NET_DVR_ORDER_ERROR(12, "调用次序错误"), // / < 12 Call order Error
    NET_DVR_OPERNOPERMIT(13, "无此权限"), // / < 13 No rights
    NET_DVR_COMMANDTIMEOUT(14, "DVR命令执行超时"), // / < 14 DVR Operation timeout
    NET_DVR_ERRORSERIALPORT(15, "串口号错误"), // / < 15 Serial NO. error
    NET_DVR_ERRORALARMPORT(16, "报警端口错误"), // / < 16 Alarm port NO. error
    NET_DVR_PARAMETER_ERROR(17, "参数错误"), // / < 17 Parameter Error
    NET_DVR_CHAN_EXCEPTION(18, "设备通道处于错误状态"), // / < 18 Device Channel is in error status
    NET_DVR_NODISK(19, "没有硬盘"), // / < 19 No Hard Disk
    NET_DVR_ERRORDISKNUM(20, "硬盘号错误"), // / < 20 Hard disk error
    NET_DVR_DISK_FULL(21, "设备硬盘满"), // / < 21 Device hard disk full
    NET_DVR_DISK_ERROR(22, "设备硬盘出错"), // / < 22 Device hard disk error
    NET_DVR_NOSUPPORT(23, "设备不支持"), // / < 23 Device does not support the operation
    NET_DVR_BUSY(24, "设备忙"), // / < 24 Device busy
    NET_DVR_MODIFY_FAIL(25, "设备修改不成功"), // / < 25 Failed to modify device
    NET_DVR_PASSWORD_FORMAT_ERROR(26, "密码输入格式不正确"), // / < 26 Password format not correct
    NET_DVR_DISK_FORMATING(27,
        "硬盘正在格式化，不能启动操作"), // / < 27 HDD is Formatting, operation failed. Can't start the operation
    NET_DVR_DVRNORESOURCE(28, "DVR资源不足"), // / < 28 Insufficient device resources
    NET_DVR_DVROPRATEFAILED(29, "DVR操作失败"), // / < 29 Device operation failed
    NET_DVR_OPENHOSTSOUND_FAIL(30, "打开PC声音失败"), // / < 30 Open PC audio failed
    NET_DVR_DVRVOICEOPENED(31, "设备语音对讲被占用"), // / < 31 Device audio talk occupied
    NET_DVR_TIMEINPUTERROR(32, "时间输入不正确"), // / < 32 Local time input error
    NET_DVR_NOSPECFILE(33, "回放时设备没有指定的文件"), // / < 33 No such file
    NET_DVR_CREATEFILE_ERROR(34, "创建文件出错"), // / < 34 Creating file failed
    NET_DVR_FILEOPENFAIL(35, "打开文件出错"), // / < 35 Open file failed
    NET_DVR_OPERNOTFINISH(36, "上次的操作还没有完成"), // / < 36 Previous operation is not finished
    NET_DVR_GETPLAYTIMEFAIL(37, "获取当前播放的时间出错"), // / < 37 Get the current play time error
    NET_DVR_PLAYFAIL(38, "播放出错"), // / < 38 Play error
    NET_DVR_FILEFORMAT_ERROR(39, "文件格式不正确"), // / < 39 File format is not correct
    NET_DVR_DIR_ERROR(40, "路径错误"), // / < 40 Path error
    NET_DVR_ALLOC_RESOURCE_ERROR(41, "资源分配错误"), // / < 41 SDK resource allocation error
    NET_DVR_AUDIO_MODE_ERROR(42, "声卡模式错误"), // / < 42 Sound mode error
    NET_DVR_NOENOUGH_BUF(43, "缓冲区太小"), // / < 43 Insufficient buffer
    NET_DVR_CREATESOCKET_ERROR(44, "创建SOCKET出错"), // / < 44 Create socket error
    NET_DVR_SETSOCKET_ERROR(45, "设置SOCKET出错"), // / < 45 Set socket error
    NET_DVR_MAX_NUM(46, "个数达到最大"), // / < 46 Reach the max number
    NET_DVR_USERNOTEXIST(47, "用户不存在"), // / < 47 User does not exist
    NET_DVR_WRITEFLASHERROR(48, "写FLASH出错"), // / < 48 Write error
    NET_DVR_UPGRADEFAIL(49, "DVR升级失败"), // / < 49 Device Upgrading failed
    NET_DVR_CARDHAVEINIT(50, "解码卡已经初始化过"), // / < 50 Adapter card has been initialized
    NET_DVR_PLAYERFAILED(51, "调用播放库中某个函数失败"), // / < 51 Failed to call the player's method
    NET_DVR_MAX_USERNUM(52, "设备端用户数达到最大"), // / < 52 The user number reaches the upper limit
    NET_DVR_GETLOCALIPANDMACFAIL(53,
        "获得客户端的IP地址或物理地址失败"), // / < 53 Get client IP address or physical address failure
    NET_DVR_NOENCODEING(54, "该通道没有编码"), // / < 54 The channel does not to encode
    NET_DVR_IPMISMATCH(55, "IP地址不匹配"), // / < 55 IP address mismatch
    NET_DVR_MACMISMATCH(56, "MAC地址不匹配"), // / < 56 MAC address mismatch
    NET_DVR_UPGRADELANGMISMATCH(57, "升级文件语言不匹配"), // / < 57 Upgrade file language mismatch
    NET_DVR_MAX_PLAYERPORT(58, "播放器路数达到最大"), // / < 58 There are no ports available for the player. Player ports reach the maximum
    NET_DVR_NOSPACEBACKUP(59,
        "备份设备中没有足够空间进行备份"), // / < 59 The backup device space is insufficient
    NET_DVR_NODEVICEBACKUP(60, "没有找到指定的备份设备"), // / < 60 No specified backup devices found
    NET_DVR_PICTURE_BITS_ERROR(61,
        "图像素位数不符，限24色"), // / < 61 Image pixel bits mismatch, only support 24 color
    NET_DVR_PICTURE_DIMENSION_ERROR(62,
        "图片高*宽超限， 限128*256"), // / < 62 The height or the bit width exceeds 128 * 256
    NET_DVR_PICTURE_SIZ_ERROR(63, "图片大小超限，限100K"), // / < 63 Image file size exceeds 100K
    NET_DVR_LOADPLAYERSDKFAILED(64, "载入当前目录下Player Sdk出错"), // / < 64 Error Loading Player Sdk
    NET_DVR_LOADPLAYERSDKPROC_ERROR(65,
        "找不到Player Sdk中某个函数入口"), // / < 65 Can't find the player SDK interfaces
    NET_DVR_LOADDSSDKFAILED(66, "载入当前目录下DSsdk出错"), // / < 66 Error Loading DSSDK
    NET_DVR_LOADDSSDKPROC_ERROR(67,
        "找不到DsSdk中某个函数入口"), // / < 67 Can't find the decoder library s SDK's interface
    NET_DVR_DSSDK_ERROR(68,
        "调用硬解码库DsSdk中某个函数失败"), // / < 68 Failed to call the decoder library method
    NET_DVR_VOICEMONOPOLIZE(69, "声卡被独占"), // / < 69 Device audio has been occupied
    NET_DVR_JOINMULTICASTFAILED(70, "加入多播组失败"), // / < 70 Enable multi cast failed
    NET_DVR_CREATEDIR_ERROR(71, "建立日志文件目录失败"), // / < 71 Create Log file directory failed
    NET_DVR_BINDSOCKET_ERROR(72, "绑定套接字失败"), // / < 72 Socket binding failed
    NET_DVR_SOCKETCLOSE_ERROR(73,
        "socket连接中断，此错误通常是由于连接中断或目的地不可达"), // / < 73 Socket disconnection, the network connection was
    // disconnected or the destination unreachable
    NET_DVR_USERID_ISUSING(74, "注销时用户ID正在进行某操作"), // / < 74 Logging out while user ID is doing an operation
    NET_DVR_SOCKETLISTEN_ERROR(75, "监听失败"), // / < 75 Listening failed
    NET_DVR_PROGRAM_EXCEPTION(76, "程序异常"), // / < 76 Program exception
    NET_DVR_WRITEFILE_FAILED(77, "写文件失败"), // / < 77 Failed to write the file
    NET_DVR_FORMAT_READONLY(78,
        "禁止格式化只读硬盘"), // / < 78 The disk is read-only, you cannot format the disk.
    NET_DVR_WITHSAMEUSERNAME(79,
        "用户配置结构中存在相同的用户名"), // / < 79 The user configuration contains the same user name
    NET_DVR_DEVICETYPE_ERROR(80,
        "导入参数时设备型号不匹配"), // / < 80 Devicetype mismatch when importing parameters
    NET_DVR_LANGUAGE_ERROR(81,
        "导入参数时语言不匹配"), // / < 81 Language mismatch when importing parameters
    NET_DVR_PARAVERSION_ERROR(82,
        "导入参数时软件版本不匹配"), // / < 82 Software version mismatch when importing parameters
    NET_DVR_IPCHAN_NOTALIVE(83, "预览时外接IP通道不在线"), // / < 83 Proxy channel is not online when preview
    NET_DVR_RTSP_SDK_ERROR(84,
        "加载高清IPC通讯库StreamTransClient.dll失败"), // / < 84 High definition IPC library loading StreamTransClient.dll
    // failed
    NET_DVR_CONVERT_SDK_ERROR(85, "加载转码库失败"), // / < 85 Failed to load the transcoding library
    NET_DVR_IPC_COUNT_OVERFLOW(86,
        "超出最大的ip接入通道数"), // / < 86 Max number of the front-end proxy channel is reached
    NET_DVR_MAX_ADD_NUM(87,
        "添加标签(一个文件片段64)等个数达到最大"), // / < 87 Number of tags (a file is partially 64) reached the maximum number
    NET_DVR_PARAMMODE_ERROR(88,
        "图像增强仪，参数模式错误（用于硬件设置时，客户端进行软件设置时错误值"), // / < 88 Image Enhancer, parameter model error (used when the
    // hardware is set, and is the wrong value of parameter in
    // software)
    NET_DVR_CODESPITTER_OFFLINE(89,
        "视频综合平台，码分器不在线"), // / < 89 Video synthesis platform, encoder is not online
    NET_DVR_BACKUP_COPYING(90, "设备正在备份"), // / < 90 Device is backing up
    /**
     * Entries 91 to 95 and 183 begin with a space. The lookup returns text exactly as stored, so
     * that space reaches callers.
     */
    NET_DVR_CHAN_NOTSUPPORT(91, " 通道不支持该操作"), // / < 91 Channel does not support this operation
    NET_DVR_CALLINEINVALID(92,
        " 高度线位置太集中或长度线不够倾斜"), // / < 92 The height line is too concentrated or the length line is not
    // inclined
    NET_DVR_CALCANCELCONFLICT(93,
        " 取消标定冲突，如果设置了规则及全局的实际大小尺寸过滤"), // / < 93 Calibration line cancel conflict, calibration line conflict
    NET_DVR_CALPOINTOUTRANGE(94, " 标定点超出范围"), // / < 94 Calibration point exceeded the scope of the picture
    NET_DVR_FILTERRECTINVALID(95,
        " 尺寸过滤器不符合要求"), // / < 95 The size filter does not meet the requirements
    NET_DVR_DDNS_DEVOFFLINE(96,
        "设备没有注册到ddns上"), // / < 96 The Devices doesn't register on a DDNS
    NET_DVR_DDNS_INTER_ERROR(97, "DDNS 设备内部错误"), // / < 97 DDNS Internal Error
    NET_DVR_FUNCTION_NOT_SUPPORT_OS(98,
        "此功能不支持该操作系统"), // / < 98 This function is not supported under the current operating system
    NET_DVR_DEC_CHAN_REBIND(99,
        "解码通道绑定显示输出次数受限"), // / < 99 Decoding channel binding display output Limited number of times
    NET_DVR_INTERCOM_SDK_ERROR(100,
        "加载当前目录下的语音对讲库失败"), // / < 100 Load the current directory Open the voice intercom library fails
    NET_DVR_NO_CURRENT_UPDATEFILE(101,
        "没有正确的升级包"), // / < 101 The error upgrade package is not correct
    NET_DVR_USER_NOT_SUCC_LOGIN(102, "用户还没登陆成功"), // / < 102 This user has not logged in
    NET_DVR_USE_LOG_SWITCH_FILE(103,
        "正在使用日志开关文件"), // / < 103 Using the log switch file
    NET_DVR_POOL_PORT_EXHAUST(104,
        "端口池中用于绑定的端口已耗尽"), // / < 104 Port pool is used up to bind
    NET_DVR_PACKET_TYPE_NOT_SUPPORT(105,
        "码流封装格式错误"), // / < 105 The Protocol type is not correct when opening the stream
    NET_DVR_IPPARA_IPID_ERROR(106, "IP接入配置时IPID有误"), // / < 106 Wrong IPID
    NET_DVR_LOAD_HCPREVIEW_SDK_ERROR(107,
        "预览组件加载失败"), // / < 107 Failed to load the preview component

    NET_DVR_LOAD_HCVOICETALK_SDK_ERROR(108,
        "语音组件加载失败"), // / < 108 Failed to load the voice talk component

    NET_DVR_LOAD_HCALARM_SDK_ERROR(109,
        "报警组件加载失败"), // / < 109 Failed to load the alarm component

    NET_DVR_LOAD_HCPLAYBACK_SDK_ERROR(110,
        "回放组件加载失败"), // / < 110 Failed to load the playback component

    NET_DVR_LOAD_HCDISPLAY_SDK_ERROR(111,
        "显示组件加载失败"), // / < 111 Failed to load the display component

    NET_DVR_LOAD_HCINDUSTRY_SDK_ERROR(112,
        "行业应用组件加载失败"), // / < 112 Failed to load the industry component

    NET_DVR_LOAD_HCGENERALCFGMGR_SDK_ERROR(113,
        "通用配置管理组件加载失败"), // / < 113 Failed to load the general configuration management component

    NET_DVR_LOAD_HCCOREDEVCFG_SDK_ERROR(114,
        "设备配置核心组件加载失败"), // / < 114 Failed to load the device configuration core component

    NET_DVR_LOAD_HCNETUTILS_SDK_ERROR(115,
        "HCNetUtils加载失败"), // / < 115 Failed to load HCNetUtils

    /**
     * Numbering jumps here from 115 to 121. Codes 116 to 120, and likewise 129 to 135, 143, 144
     * and 163, have no entry and resolve to the fallback text.
     */
    NET_DVR_CORE_VER_MISMATCH(121,
        "单独加载组件时，组件与core版本不匹配"), // / < 121 Component and core version failed to match when loading components separately

    NET_DVR_CORE_VER_MISMATCH_HCPREVIEW(122,
        "预览组件与core版本不匹配"), // / < 122 HCPreview and HCCore failed to match

    NET_DVR_CORE_VER_MISMATCH_HCVOICETALK(123,
        "语音组件与core版本不匹配"), // / < 123 HCVoiceTalk and HCCore failed to match

    NET_DVR_CORE_VER_MISMATCH_HCALARM(124,
        "报警组件与core版本不匹配"), // / < 124 HCAlarm and HCCore failed to match

    NET_DVR_CORE_VER_MISMATCH_HCPLAYBACK(125,
        "回放组件与core版本不匹配"), // / < 125 HCPlayBack and HCCore failed to match

    NET_DVR_CORE_VER_MISMATCH_HCDISPLAY(126,
        "显示组件与core版本不匹配"), // / < 126 HCDisplay and HCCore failed to match

    NET_DVR_CORE_VER_MISMATCH_HCINDUSTRY(127,
        "行业应用组件与core版本不匹配"), // / < 127 HCIndustry and HCCore failed to match

    NET_DVR_CORE_VER_MISMATCH_HCGENERALCFGMGR(128,
        "通用配置管理组件与core版本不匹配"), // / < 128 HCGeneralCfgMgr and HCCore failed to match

    NET_DVR_COM_VER_MISMATCH_HCPREVIEW(136,
        "预览组件与HCNetSDK版本不匹配"), // / < 136 HCPreview and HCNetSDK version failed to match

    NET_DVR_COM_VER_MISMATCH_HCVOICETALK(137,
        "语音组件与HCNetSDK版本不匹配"), // / < 137 HCVoiceTalk and HCNetSDK failed to match version

    NET_DVR_COM_VER_MISMATCH_HCALARM(138,
        "报警组件与HCNetSDK版本不匹配"), // / < 138 HCAlarm and HCNetSDK failed to match version

    NET_DVR_COM_VER_MISMATCH_HCPLAYBACK(139,
        "回放组件与HCNetSDK版本不匹配"), // / < 139 HCPlayBack and HCNetSDK failed to match version

    NET_DVR_COM_VER_MISMATCH_HCDISPLAY(140,
        "显示组件与HCNetSDK版本不匹配"), // / < 140 HCDisplay and HCNetSDK failed to match version

    NET_DVR_COM_VER_MISMATCH_HCINDUSTRY(141,
        "行业应用组件与HCNetSDK版本不匹配"), // / < 141 HCIndustry and HCNetSDK failed to match version

    NET_DVR_COM_VER_MISMATCH_HCGENERALCFGMGR(142,
        "通用配置管理组件与HCNetSDK版本不匹配"), // / < 142 HCGeneralCfgMgr and HCNetSDK failed to match version

    NET_ERR_CONFIG_FILE_IMPORT_FAILED(145,
        "配置文件导入失败"), // / < 145 Failed to import configuration file

    NET_ERR_CONFIG_FILE_EXPORT_FAILED(146,
        "配置文件导出失败"), // / < 146 Failed to export configuration file

    NET_DVR_CERTIFICATE_FILE_ERROR(147,
        "证书错误"), // / < 147 Certificate error

    NET_DVR_LOAD_SSL_LIB_ERROR(148,
        "加载SSL库失败（可能是版本不匹配，也可能是不存在"), // / < 148 Failed to load SSL library (may be a version mismatch or may not exist)

    NET_DVR_SSL_VERSION_NOT_MATCH(149,
        "SSL库版本不匹配"), // / < 149 SSL library version does not match

    NET_DVR_ALIAS_DUPLICATE(150,
        "别名重复,通过别名或者序列号来访问设备的新版本ddns的配置"), // / < 150 Alias duplication in the new version DDNS configuration accessing devices by alias or serial number

    NET_DVR_INVALID_COMMUNICATION(151,
        "无效通信"), // / < 151 Invalid Communication

    NET_DVR_USERNAME_NOT_EXIST(152,
        "用户名不存在（用户名不存在，IPC5.1.7中发布出去了，所以删不掉。后续的产品这个错误码用不上"), // / < 152 The user name does not exist

    NET_DVR_USER_LOCKED(153,
        "用户被锁定"), // / < 153 User is locked

    NET_DVR_INVALID_USERID(154,
        "无效用户ID"), // / < 154 Invalid user ID

    NET_DVR_LOW_LOGIN_VERSION(155,
        "登录版本低"), // / < 155 User version is lower

    NET_DVR_LOAD_LIBEAY32_DLL_ERROR(156,
        "加载libeay32.dll库失败"), // / < 156 Failed to load libeay32.dll library

    NET_DVR_LOAD_SSLEAY32_DLL_ERROR(157,
        "加载ssleay32.dll库失败"), // / < 157 Failed to load ssleay32.dll library

    NET_ERR_LOAD_LIBICONV(158,
        "加载libiconv库失败"), // / < 158 Failed to load libiconv library

    NET_ERR_SSL_CONNECT_FAILED(159,
        "SSL连接失败"), // / < 159 SSL connection failure

    NET_ERR_MCAST_ADDRESS_ERROR(160,
        "获取多播地址错误"), // / < 160 Getting multicast address error

    NET_ERR_LOAD_ZLIB(161,
        "加载zlib.dll库失败"), // / < 161 Failed to load zlib.dll libaray

    NET_ERR_OPENSSL_NO_INIT(162,
        "Openssl库未初始化"), // / < 162 Openssl library is not initialized

    NET_DVR_SERVER_NOT_EXIST(164,
        "对应的设备找不到 查找时输入的国家编号或者设备类型错误"), // / < 164 Cannot found the corresponding device, wrong country code or device type when searching

    NET_DVR_TEST_SERVER_FAIL_CONNECT(165,
        "连接测试设备失败"), // / < 165 Test device connection failure

    NET_DVR_NAS_SERVER_INVALID_DIR(166,
        "NAS设备挂载目录失败，目录无效"), // / < 166 NAS devices mounted catalog failure directories invalid

    NET_DVR_NAS_SERVER_NOENOUGH_PRI(167,
        "NAS设备挂载目录失败，没有权限"), // / < 167 NAS devices mounted catalog failure, without permission

    NET_DVR_EMAIL_SERVER_NOT_CONFIG_DNS(168,
        "设备使用域名，但是没有配置DNS，可能造成域名无效。"), // / < 168 The device using a domain name without configuring DNS

    NET_DVR_EMAIL_SERVER_NOT_CONFIG_GATEWAY(169,
        "没有配置网关，可能造成发送邮件失败。"), // / < 169 No configuration gateway may result in sending e-mail failure

    NET_DVR_TEST_SERVER_PASSWORD_ERROR(170,
        "用户名密码不正确，测试设备的用户名或密码错误"), // / < 170 The user name and password is not correct

    NET_DVR_EMAIL_SERVER_CONNECT_EXCEPTION_WITH_SMTP(171,
        "设备和smtp设备交互异常"), // / < 171 Device and the interaction abnormal device smtp

    NET_DVR_FTP_SERVER_FAIL_CREATE_DIR(172,
        "FTP设备创建目录失败"), // / < 172 FTP device directory creation failure

    NET_DVR_FTP_SERVER_NO_WRITE_PIR(173,
        "FTP设备没有写入权限"), // / < 173 FTP device does not have permission to write

    NET_DVR_IP_CONFLICT(174,
        "IP冲突"), // / < 174 IP conflict

    NET_DVR_INSUFFICIENT_STORAGEPOOL_SPACE(175,
        "存储池空间已满"), // / < 175 Pool space is full

    NET_DVR_STORAGEPOOL_INVALID(176,
        "云设备存储池无效,没有配置存储池或者存储池ID错误"), // / < 176 Cloud storage device pool is invalid, no pool configured or wrong pool ID

    NET_DVR_EFFECTIVENESS_REBOOT(177,
        "生效需要重启"), // / < 177 Effectiveness need reboot

    NET_ERR_ANR_ARMING_EXIST(178,
        "断网续传布防连接已经存在(该错误码是在HIK私有布防连接建立的情况下，重复布防的断网续传功能时，返回。)"), // / < 178 Resuming the deployment of the network connection already exists

    NET_ERR_UPLOADLINK_EXIST(179,
        "断网续传上传连接已经存在(EHOME协议和HIK SDK协议是不能同时支持断网续传的，当一个协议存在的时候，另外一个连接建立话，报错这个错误码。)"), // / < 179 Network resuming upload link already exists

    NET_ERR_INCORRECT_FILE_FORMAT(180,
        "导入文件格式不正确"), // / < 180 Imported incorrect file formatting

    NET_ERR_INCORRECT_FILE_CONTENT(181,
        "导入文件内容不正确"), // / < 181 Imported style contents are not correct

    NET_ERR_MAX_HRUDP_LINK(182, "HRUDP 连接数 超过设备限制"),

    NET_SDK_ERR_ACCESSKEY_SECRETKEY(183,
        " 接入秘钥或加密秘钥不正确"), // / <183 AccessKey or secretkey is not correct

    /**
     * Two constants share this line. Code 184 carries no trailing note, and 185 starts after the
     * comma.
     */
    NET_SDK_ERR_CREATE_PORT_MULTIPLEX(184, "创建端口复用失败"), NET_DVR_NONBLOCKING_CAPTURE_NOTSUPPORT(185,
        "不支持无阻塞抓图"), // / < 185 nonblocking capture is not supported

    NET_SDK_ERR_FUNCTION_INVALID(186,
        "已开启异步，该功能无效"), // / < 186 When nonblocking mode is enabled, this function is invalid

    /**
     * The semicolon ends the constant list. Kotlin requires it because the enum body continues
     * with a companion object.
     */
    NET_SDK_ERR_MAX_PORT_MULTIPLEX(187,
        "已达到端口复用最大数目");
    // / < Reach the device's maximum number of port multiplexing

    companion object {
        /**
         * Maps a raw code to its message. It always returns a non-empty string: unmatched codes,
         * including every code in the numbering gaps, get the same fallback text that INVALID
         * carries. It never throws. Because it returns only the text, a caller that needs the
         * constant itself has no way back from this result.
         */
        fun getHikVisionErrorMsgByCode(code: Int): String {
            // Scans every constant in declaration order, about 180 of them. values() builds a
            // fresh array on each call, so each lookup costs a full linear pass plus one
            // allocation. Declaration order decides which entry wins when codes repeat.
            values().forEach {
                if (it.code == code) {
                    // forEach is inline, so this return leaves getHikVisionErrorMsgByCode itself,
                    // not just the lambda. The scan stops at the first match; for code 0 that is
                    // OPERATION_SUCCESS.
                    return it.msg
                }
            }
            // Reached only when no constant has this code. The text matches INVALID's message, so
            // -1 and any unlisted value such as 116 or 9999 produce identical output.
            return "未知错误"
        }
    }

}
