/*
 * Drives the EBS screens by sending requests through the injected EBSRestService inside
 * BaseViewModel's http helper and passing replies on to LiveData or to callbacks from the caller.
 * It handles three trees: video resources, patient-case directories and material directories. The
 * query methods flatten each directory reply into one list, directories first, and post both the
 * list and the directory that was opened. The create and delete methods only run the caller's
 * callback when the request succeeds. Uploading a material is done in two steps: the file is sent
 * with uploadMaterial, and the material is registered with the server only after that finishes.
 */
package com.android.xg.elab.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import com.android.xg.elab.R
import com.android.xg.elab.business.ebs.model.MaterialDirection
import com.android.xg.elab.business.ebs.model.PatientCaseDirection
import com.android.xg.elab.business.ebs.model.PatientDirection
import com.android.xg.elab.business.uploadMaterial
import com.android.xg.elab.domain.BackendHost
import com.android.xg.elab.domain.EBSRestService
import com.android.xg.elab.model.request.RequestCreateEBSMaterial
import com.android.xg.elab.model.request.RequestCreateEBSMaterialDirection
import com.android.xg.elab.model.request.RequestCreateEBSPatientDirection
import com.android.xg.elab.model.request.RequestCreatePatientCase
import com.android.xg.elab.model.request.RequestCreatePatientThumbTack
import com.android.xg.elab.model.request.RequestDeleteEBSMaterial
import com.android.xg.elab.model.request.RequestDeleteEBSMaterialDirection
import com.android.xg.elab.model.request.RequestDeleteEBSPatientDirection
import com.android.xg.elab.model.request.RequestDeleteEBSResource
import com.android.xg.elab.model.request.RequestDeletePatientCase
import com.android.xg.elab.model.request.RequestDeletePatientMaterial
import com.android.xg.elab.model.response.ResponseCreatePatientThumbTack
import com.android.xg.elab.model.response.ResponseEBSDirectionBean
import com.android.xg.elab.model.response.ResponseEBSMaterialDirectionBean
import com.android.xg.elab.model.response.ResponseEBSPatientDirectionBean
import com.android.xg.sdk.ebs.bean.PatientCaseDetailsBean
import com.android.xg.sdk.ebs.bean.PatientCaseInfo
import com.telnono.arch.base.livedata.UnPeekLiveData
import com.telnono.arch.base.viewmodel.BaseViewModel
import com.telnono.arch.base.viewmodel.http
import com.telnono.arch.logger.Logger
import com.telnono.arch.utils.FileUtils
import com.telnono.arch.utils.TimeUtils
import com.telnono.arch.utils.VideoUtils

import javax.inject.Inject

@HiltViewModel
class EbsViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Hilt fills this field after the constructor runs, so it is lateinit, and any request made
     * before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var api: EBSRestService

    /**
     * Holds the latest video listing built by queryDirectionByFileType. Like the other LiveData
     * here, it is created lazily on first access.
     */
    val directions: UnPeekLiveData<List<PatientDirection>> by lazy { UnPeekLiveData() }

    val patientCaseDirection: UnPeekLiveData<List<PatientCaseDirection>> by lazy { UnPeekLiveData() }
    /**
     * Holds the patient directory that was last opened, and is posted just before
     * patientCaseDirection.
     */
    val nowPatientCaseDirection: UnPeekLiveData<PatientCaseDirection> by lazy { UnPeekLiveData() }

    val materialDirection: UnPeekLiveData<List<MaterialDirection>> by lazy { UnPeekLiveData() }
    /**
     * The material-tree counterpart of nowPatientCaseDirection, set by queryMaterialResource.
     */
    val nowMaterialDirection: UnPeekLiveData<MaterialDirection> by lazy { UnPeekLiveData() }

    fun getEBSConfig() {
        http({
            api.ebsConfig()
        }, {

        })
    }

    fun queryResourceByFileType() {
        http({
            api.queryResourceByFileType(2)
        }, {

        })
    }

    /**
     * A null directoryId is handed to the API unchanged. The result is only published through
     * directions, not returned.
     */
    fun queryDirectionByFileType(directoryId: String?) {
        //2 is video
        http({
            api.queryDirectoryByFileType(directoryId, 2)
        }, {
            directions.postValue(buildDirection(it))
        })
    }


    /**
     * Directories come before resources, and each group keeps the order of the reply. For example,
     * 2 subDirectorys and 3 resources give 5 entries, with the directories at indexes 0 and 1. A
     * null array adds nothing, so a reply with neither gives an empty list. Directory rows get
     * resourceId "-1" because they have no resource of their own.
     */
    private fun buildDirection(response: ResponseEBSDirectionBean): MutableList<PatientDirection> {
        val list = mutableListOf<PatientDirection>()
        response.subDirectorys?.forEach { directionBean ->
            PatientDirection().apply {
                isDir = true
                title = directionBean.name
                directoryId = directionBean.directoryId
                resourceId = "-1"
                drawableResId = R.drawable.ic_elab_direction
                // The creation time arrives as a string and is turned into epoch milliseconds by
                // TimeUtils.string2Millis.
                createTime = TimeUtils.string2Millis(directionBean.creationTime)
                list.add(this)
            }
        }
        response.resources?.forEach { directionBean ->
            PatientDirection().apply {
                isDir = false
                title = directionBean.name
                directoryId = directionBean.directoryId
                resourceId = directionBean.resourceId
                createTime = TimeUtils.string2Millis(directionBean.creationTime)
                // The thumbnail key is turned into a full address by storageUrl, and a null
                // thumbnail stays null. The video url is used as it is.
                thumbnailUrl = directionBean.thumbnail?.let { storageUrl(it) }
                videoUrl = directionBean.url
                list.add(this)
            }

        }
        return list
    }

    fun deleteResource(resourceId: String) {
        // Unlike the other mutations, success is reported through the success LiveData inherited
        // from BaseViewModel instead of a callback.
        http({ api.deleteResource(RequestDeleteEBSResource(resourceId)) }, { success.postValue(true) })
    }

    /**
     * The success parameter shadows the success LiveData in BaseViewModel, so the reply goes only
     * to this lambda.
     */
    fun getPatientCaseDetails(patientCaseId: String?, success: (PatientCaseDetailsBean) -> Unit) {
        http({ api.getPatientCaseDetails(patientCaseId) }, {
            success(it)
        })
    }

    fun createPatientCase(caseName: String,
                          directoryId: String? = null,
                          success: (PatientCaseInfo) -> Unit) {
        http({ api.createPatientCase(RequestCreatePatientCase(caseName, directoryId)) }, {
            success(it)
        })
    }

    fun deletePatientCase(caseId: String?, success: () -> Unit) {
        http({ api.deletePatientCase(RequestDeletePatientCase(caseId)) }, {
            success()
        })
    }

    fun updatePatientCaseDetails(bean: PatientCaseDetailsBean?, success: () -> Unit) {
        // With a null bean no request is sent and success is never called.
        bean?.apply {
            http({ api.updatePatientCaseDetails(bean) }, {
                success()
            })
        }
    }

    /**
     * Has the same layout as buildDirection, but case rows carry caseId instead of directoryId and
     * no rows get a createTime.
     */
    private fun buildPatientDirection(response: ResponseEBSPatientDirectionBean): MutableList<PatientCaseDirection> {
        val list = mutableListOf<PatientCaseDirection>()
        response.subDirectorys?.forEach { directionBean ->
            PatientCaseDirection().apply {
                isDir = true
                title = directionBean.name
                directoryId = directionBean.directoryId
                resourceId = "-1"
                drawableResId = R.drawable.ic_elab_direction
                list.add(this)
            }
        }
        response.patientcases?.forEach { directionBean ->
            PatientCaseDirection().apply {
                isDir = false
                title = directionBean.caseName
                caseId = directionBean.caseId
                list.add(this)
            }

        }
        return list
    }

    fun queryPatientResource(directoryId: String?,
                             title: (String) -> Unit,
                             action: (MutableList<PatientCaseDirection>) -> Unit = {}) {
        // On success the steps run in this order: title gets the directory name, with null turned
        // into "", then the opened directory is posted, then action gets the built list, and last
        // of all the same list is posted. Because the list is mutable and posted after action, any
        // changes action makes show up in patientCaseDirection.
        http({ api.queryPatientDirectory(directoryId, 0) }, {
            title.invoke(it.name.orEmpty())
            nowPatientCaseDirection.postValue(PatientCaseDirection(directoryId = it.directoryId, title = it.name))
            buildPatientDirection(it).apply {
                action.invoke(this)
                patientCaseDirection.postValue(this)
            }
        })
    }

    fun createPatientDirectory(title: String, parentDirectoryId: String?, action: () -> Unit) {
        http({ api.createPatientDirection(RequestCreateEBSPatientDirection(title, parentDirectoryId)) }, {
            action()
        })
    }

    /**
     * Wraps the single id into a one-element list. A null id is kept as a null element rather than
     * dropped.
     */
    fun deletePatientDirectory(id: String?, action: () -> Unit) {
        mutableListOf<String?>().apply {
            add(id)
        }.also {
            deletePatientDirectory(it, action)
        }
    }

    /**
     * All ids go in one request, and action runs once when the whole request succeeds.
     */
    fun deletePatientDirectory(ids: MutableList<String?> = mutableListOf(), action: () -> Unit) {
        http({ api.deletePatientDirection(RequestDeleteEBSPatientDirection(ids)) }, {
            action()
        })
    }

    /** The storage host's address of an object key; with a backend on this machine (BackendHost), its /cos. */
    private fun storageUrl(key: String?) =
        BackendHost.baseUrl?.let { "$it/cos/$key" } ?: "https://storage.example/$key"

    /**
     * Material rows also keep fileType and two forms of the url: resourceUrl is the full storage
     * address built by storageUrl, and cosKey is the raw key from the reply.
     */
    private fun buildMaterialDirection(response: ResponseEBSMaterialDirectionBean): MutableList<MaterialDirection> {
        val list = mutableListOf<MaterialDirection>()
        response.subDirectorys?.forEach { directionBean ->
            MaterialDirection().apply {
                isDir = true
                title = directionBean.name
                directoryId = directionBean.directoryId
                resourceId = "-1"
                drawableResId = R.drawable.ic_elab_direction
                createTime = TimeUtils.string2Millis(directionBean.creationTime)
                list.add(this)
            }
        }
        response.resources?.forEach { directionBean ->
            MaterialDirection().apply {
                isDir = false
                title = directionBean.name
                directoryId = directionBean.directoryId
                resourceId = directionBean.resourceId
                createTime = TimeUtils.string2Millis(directionBean.creationTime)
                fileType = directionBean.fileType
                resourceUrl = storageUrl(directionBean.url)
                cosKey = directionBean.url
                when (directionBean.fileType) {
                    1 -> {}
                    2 -> {}

                }
                list.add(this)
            }
        }
        return list
    }

    fun queryMaterialResource(directoryId: String?,
                              title: (String) -> Unit,
                              action: (MutableList<MaterialDirection>) -> Unit = {}) {
        http({ api.queryMaterialDirectory(directoryId) }, {
            title.invoke(it.name.orEmpty())
            // A null directoryId from the reply becomes "" here, while the title is passed through
            // as it is.
            nowMaterialDirection.postValue(MaterialDirection(directoryId = it.directoryId.orEmpty(), title = it.name))
            buildMaterialDirection(it).apply {
                action.invoke(this)
                materialDirection.postValue(this)
            }
        })
    }

    fun createMaterialDirectory(title: String,
                                parentDirectoryId: String?,
                                action: (MutableList<MaterialDirection>) -> Unit) {
        // The reply is flattened with buildMaterialDirection and given only to action.
        // materialDirection and nowMaterialDirection are left unchanged.
        http({ api.createMaterialDirectory(RequestCreateEBSMaterialDirection(title, parentDirectoryId)) }, {
            action(buildMaterialDirection(it))
        })
    }

    fun deleteMaterialDirection(ids: MutableList<String> = mutableListOf(), action: () -> Unit) {
        http({ api.deleteMaterialDirection(RequestDeleteEBSMaterialDirection(ids)) }, {
            action()
        })
    }

    /**
     * Wraps one id so that the list overload sends the request.
     */
    fun deleteMaterialDirection(id: String, action: () -> Unit) {
        mutableListOf<String>().apply {
            add(id)
        }.also {
            deleteMaterialDirection(it, action)
        }
    }


    fun deleteMaterial(id: String? = "", action: () -> Unit) {
        // A null id is sent as "", so the request always carries a non-null string.
        http({ api.deleteDirectionMaterial(RequestDeleteEBSMaterial(id ?: "")) }, {
            action()
        })
    }

    fun uploadEBSMaterial(localFilePath: String,
                          directoryId: String?,
                          success: () -> Unit = {},
                          end: (String) -> Unit = {}) {
        // uploadMaterial runs first. The value its callback receives becomes the url of the new
        // material record, and end is passed straight to uploadMaterial rather than called here.
        uploadMaterial(localFilePath, {
            http({
                // The type is chosen by the path ending in ".mp4", which is case-sensitive.
                // "/sdcard/a.mp4" gives fileType 2, an empty thumbnail and a duration from
                // VideoUtils. "/sdcard/b.jpg" gives fileType 1, its file name as the thumbnail and
                // a duration of 0.
                api.createDirectionMaterial(RequestCreateEBSMaterial(
                        name = FileUtils.getFileName(localFilePath),
                        url = it,
                        fileType = if (localFilePath.endsWith(".mp4")) 2 else 1,
                        fileSize = FileUtils.getFileLength(localFilePath).toInt(),
                        directoryId = directoryId,
                        thumbnail = if (localFilePath.endsWith(".mp4")) "" else FileUtils.getFileName(localFilePath),
                        duration = (if (localFilePath.endsWith(".mp4")) VideoUtils.getVideoDuration(localFilePath) else 0).toInt()
                ))
            }, {
                success()
            })
        }, end)
    }

    /**
     * 删除病例相关资料
     */
    fun deletePatientCaseMaterial(materialId: String) {
        // Nothing is done on success. On failure the third block logs the material id with
        // Logger.e.
        http({ api.deletePatientMaterial(RequestDeletePatientMaterial(materialId)) },
                {},
                { Logger.e("deletePatientCaseMaterial: $materialId") })
    }

    fun createPatientThumbTack(name: String,
                               patientcaseId: String?,
                               success: (ResponseCreatePatientThumbTack) -> Unit) {
        // With a null case id no request is sent and success is never called.
        patientcaseId?.apply {

            http({
                // The timestamp comes from TimeUtils.getNowString at the moment of the call, and
                // the last field is sent as an empty string.
                api.createPatientThumbTack(RequestCreatePatientThumbTack(name,
                        patientcaseId,
                        TimeUtils.getNowString(),
                        ""))


            }, {
                success(it)
            })
        }

    }


}
