package ru.syrivel.lk.decisions.search.view


// The screen event is sent once per repeat-free run, as the examinations search sends its own.
