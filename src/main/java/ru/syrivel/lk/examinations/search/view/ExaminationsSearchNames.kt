package ru.syrivel.lk.examinations.search.view

import unnamed.ExaminationCell

// The examination's id, as the examinations list reads it (the cell's label).
internal val ExaminationCell.id: String get() = label.orEmpty()
