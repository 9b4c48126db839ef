/*
 * Loads the province, city, hospital and discipline lists from AuthRestService and publishes each
 * into its own LiveData, and submits an authentication request after uploading a file. Each loader
 * launches its own coroutine in viewModelScope, runs the call on Dispatchers.IO through
 * safeApiCall and writes the result on the collecting coroutine. Thrown errors go to appError,
 * which comes from BaseViewModel. City and hospital lists take the id of the parent item.
 */
package com.android.xg.elab.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.xg.elab.domain.AuthRestService
import com.android.xg.elab.model.bean.CitiesBean
import com.android.xg.elab.model.bean.DisciplinesBean
import com.android.xg.elab.model.bean.HospitalBean
import com.android.xg.elab.model.bean.ProvincesBean
import com.android.xg.elab.model.request.RequestAuth
import com.telnono.arch.base.viewmodel.BaseViewModel
import com.telnono.arch.base.viewmodel.http2
import com.telnono.arch.network.AppException
import com.telnono.arch.network.response.BaseResponse
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

@HiltViewModel
class AuthViewModel @Inject constructor(): BaseViewModel() {

    @Inject
    lateinit var api : AuthRestService

    /**
     * Only ever set to true, and only on success; a failed upload or submission is reported
     * through appError, never as false.
     */
    private val _auth = MutableLiveData<Boolean>()
    val auth: LiveData<Boolean> = _auth

    private val _provinces = MutableLiveData<List<ProvincesBean>>()
    val provinces: LiveData<List<ProvincesBean>> = _provinces

    private val _cities = MutableLiveData<List<CitiesBean>>()
    val cities: LiveData<List<CitiesBean>> = _cities

    private val _hospital = MutableLiveData<List<HospitalBean>>()
    val hospital: LiveData<List<HospitalBean>> = _hospital

    private val _disciplines = MutableLiveData<List<DisciplinesBean>>()
    val disciplines: LiveData<List<DisciplinesBean>> = _disciplines

    // Uploads the certificate file first, then submits the authentication request with its URL.
    fun applyForAuthentication(
        name : String,
        file : File,
        disciplineId : Int,
        doctorTitle : Int,
        cityId : Int,
        hospitalId : Int,
        hospitalName : String
    ) = viewModelScope.launch {
        // The result of block reaches block2 as it, so its url becomes the only element of the
        // array in RequestAuth. The authentication request therefore cannot be built until the
        // upload has returned.
        http2(
            block = {
                val requestFile: RequestBody =
                    file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                val body: MultipartBody.Part =
                    MultipartBody.Part.createFormData("file", file.name, requestFile)


                api.uploadFile(body)
            },
            block2 = {
                api.applyForAuthentication(
                    RequestAuth(name,arrayOf(it.url),disciplineId,doctorTitle,cityId,hospitalName,hospitalId)
                )
            },
            success = {
                _auth.value = true
            },
            error = {
                appError.postValue(it)
            },
            true
        )



    }

    fun getProvinces() = viewModelScope.launch {
        flow {
            // A failed response emits null, so provinces observers must handle a null list. A
            // request that fails (no network, a timeout) emits nothing and goes to appError.
            val result = safeApiCall {  api.getProvinces() }
            emit(result)
        }.flowOn(Dispatchers.IO).catch { appError.postValue(AppException(it)) }.collect {
            // flowOn moves only the upstream call to IO, so collection stays on viewModelScope's
            // main dispatcher, where setting value directly is allowed.
            _provinces.value = it
        }
    }

    /**
     * Each call starts an independent coroutine and does not cancel earlier ones, so with rapid
     * province changes whichever response finishes last sets the cities list.
     */
    fun getCitys(provinceId : Int) = viewModelScope.launch {
        flow {
            val result = safeApiCall {  api.getCities(provinceId) }
            emit(result)
        }.flowOn(Dispatchers.IO).catch { appError.postValue(AppException(it)) }.collect {
            _cities.value = it
        }
    }

    fun getHospital(cityId : Int) = viewModelScope.launch {
        flow {
            val result = safeApiCall {  api.getHospitals(cityId) }
            emit(result)
        }.flowOn(Dispatchers.IO).catch { appError.postValue(AppException(it)) }.collect {
            _hospital.value = it
        }
    }

    fun getDisciplines() = viewModelScope.launch {
        flow {
            val result = safeApiCall {  api.getDisciplines() }
            emit(result)
        }.flowOn(Dispatchers.IO).catch { appError.postValue(AppException(it)) }.collect {
            _disciplines.value = it
        }
    }

    // Returns the response data, or null when the request was not successful.
    suspend fun <T> safeApiCall(apiCall: suspend () -> BaseResponse<T>) : T? {
        // Exceptions thrown by apiCall are not caught here; in the loaders they reach the flow's
        // catch and become an AppException.
        val response = apiCall()
        return if(response.isSuccess) {
            response.responseData
        } else {
            null
        }
    }
}
