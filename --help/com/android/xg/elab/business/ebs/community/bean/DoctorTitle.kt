package com.android.xg.elab.business.ebs.community.bean

import com.android.xg.elab.R
import com.telnono.arch.base.extend.getStringById

/**
 *@description  :医师职位
 */
enum class DoctorTitle(val value: Int, val des: String) {
    /**
     * Returned for null or unknown codes and labels; its label is empty.
     */
    EMPTY(-1, ""),
    /**
     * Labels are resolved once, when the enum is first loaded.
     */
    NONE(0, getStringById(R.string.elab_ebs_auth_doctor_title_none)),
    Physician(1, getStringById(R.string.elab_ebs_auth_doctor_title_resident_physician)),
    DoctorInCharge(2, getStringById(R.string.elab_ebs_auth_doctor_title_attending_doctor)),
    AssistantDirectorPhysician(3, getStringById(R.string.elab_ebs_auth_doctor_title_deputy_chief_physician)),
    DirectorPhysician(4, getStringById(R.string.elab_ebs_auth_doctor_title_chief_physician));

    companion object {
        /**
         * Maps the numeric title code to its entry, e.g. 2 gives DoctorInCharge.
         */
        fun desOf(code: Int?): DoctorTitle {
            return when (code) {
                0 -> NONE
                1 -> Physician
                2 -> DoctorInCharge
                3 -> AssistantDirectorPhysician
                4 -> DirectorPhysician
                else -> EMPTY
            }
        }

        /**
         * Reverse lookup from a label; each branch reads the string resource again at call time.
         */
        fun byDes(des: String?): DoctorTitle {
            return when (des) {
                getStringById(R.string.elab_ebs_auth_doctor_title_none) -> NONE
                getStringById(R.string.elab_ebs_auth_doctor_title_resident_physician) -> Physician
                getStringById(R.string.elab_ebs_auth_doctor_title_attending_doctor) -> DoctorInCharge
                getStringById(R.string.elab_ebs_auth_doctor_title_deputy_chief_physician) -> AssistantDirectorPhysician
                getStringById(R.string.elab_ebs_auth_doctor_title_chief_physician) -> DirectorPhysician
                else -> EMPTY
            }
        }
    }
}
