/*
 * Binds DecisionsListCell items into cell_decisions_list rows. onBindCell finds each view by id
 * and fills the MedicalRecordView with the cell's date, new flag and confidentiality. It loads the
 * doctor photo through imageLoader and sets the name and speciality texts. The record's listener
 * is a MedicalRecordCallback built from this adapter and the holder. onViewRecycled hides the
 * record's menu before the row is reused.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.medical.MedicalRecordView
import unnamed.DoctorPhotoLoader as ImageLoader

class DecisionsListAdapter(
    val onDecisionSelected: (Int) -> Unit,
    val onDotsClick: (Int, View) -> Unit,
    val imageLoader: ImageLoader,
) :
    BaseViewHolderAdapter<DecisionsListCell>(R.layout.cell_decisions_list) {

    override fun onBindViewHolder(
        cell: DecisionsListCell,
        holder: CellViewHolder,
        payloads: MutableList<Any>
    ) {

        payloads.forEach {

        }

        super.onBindViewHolder(cell, holder, payloads)
    }

    override fun onBindCell(cell: DecisionsListCell, holder: CellViewHolder) {

        val itemView = holder.itemView

        itemView.run {
            val decisionsRecord: MedicalRecordView = findViewById(R.id.decisionsRecord)

            val date = cell.date
            val isNew = cell.isNew
            val isConfidential = cell.isConfidential

            // The second and third arguments are always opposites: a confidential cell passes true
            // then false, and any other cell passes false then true.
            decisionsRecord.setup(
                date,
                isConfidential,
                !isConfidential,
                context.getString(R.string.accessibility_decision_dots_button),
                isNew,
                listener = MedicalRecordCallback(this@DecisionsListAdapter, holder)
            )

            val doctorAvatar: AppCompatImageView = findViewById(R.id.doctorPhotoImageView)
            imageLoader.loadPhoto(cell.doctorPhotoUrl, doctorAvatar)

            val doctorName: AppCompatTextView = findViewById(R.id.doctorNameTextView)
            doctorName.text = cell.doctorName

            val doctorSpeciality: AppCompatTextView = findViewById(R.id.doctorSpecialityTextView)
            doctorSpeciality.text = cell.doctorSpeciality
        }
    }

    override fun onViewRecycled(holder: CellViewHolder) {
        super.onViewRecycled(holder)
        // Runs on every recycle, so a row bound to a new cell does not keep the menu shown for its
        // previous cell.
        holder.itemView.findViewById<MedicalRecordView>(R.id.decisionsRecord).hideMenu()
    }
}
