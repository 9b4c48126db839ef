package com.android.xg.elab.model.response

import java.io.Serializable

/**
 * This is not a data class, so equality is by identity; all six arrays are required.
 */
class ResponseScoreSearchBean (
     var scoreTypes: Array<ResponseScoreTypes>,
     var catheterRooms: Array<ResponseCatheterRooms>,
     var hospitals: Array<ResponseHospitals>,
     var disciplines: Array<ResponseDisciplines>,
     var provinces: Array<ResponseProvinces>,
     var citys: Array<ResponseCitys>
    ):Serializable {

    }
