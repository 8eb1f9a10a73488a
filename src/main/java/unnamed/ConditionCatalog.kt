/*
 * Holds three fixed reference lists of health titles, each entry pairing a Russian-language title
 * with a map from Specialty to an integer weight. Chronic diseases carry weight 2 per listed
 * specialty, while general and abdominal symptoms carry weight 1, so the map values alone tell the
 * tiers apart. All three lists are marked deprecated, and because they are built with listOf and
 * mapOf, they expose no methods to change them.
 */
package unnamed

/**
 * As a Kotlin object this is a single shared instance, and its three properties are built together
 * when the object is first accessed, so every reader sees the same list instances in the same
 * order.
 */
object ConditionCatalog{




    /**
     * Holds sixteen NotFoundGroup entries, kept in Cyrillic alphabetical order by title, each
     * giving 2 to the specialty named in its map. Two entries, other autoimmune diseases and
     * oncological diseases, have empty maps and so give no weight to any specialty. Cardiologist
     * appears in four entries: vasculitis, hypertension, ischemic heart disease, and past heart
     * attack or stroke. A weight of 2 here is twice the 1 used by the symptom lists below, and a
     * new entry placed out of alphabetical position breaks the existing order.
     */
    @Deprecated("")
    val chronicDiseases = listOf(
        PointsGroup.NotFoundGroup(
            title = "Артрит",
            pointsBySpecialty = mapOf(
                Specialty.Rheumatologist to 2
            )
        ),

        PointsGroup.NotFoundGroup(
            title = "Астма",
            pointsBySpecialty = mapOf(
                Specialty.Pulmonologist to 2
            )
        ),

        PointsGroup.NotFoundGroup(
            title = "Аутоимунные заболевания эндокринной системы",
            pointsBySpecialty = mapOf(
                Specialty.Endocrinologist to 2
            )
        ),

        PointsGroup.NotFoundGroup(
            title = "Беременность/планирование беременности",
            pointsBySpecialty = mapOf(
                Specialty.Gynecologist to 2
            )
        ),

        PointsGroup.NotFoundGroup(
            title = "Болезнь Крона/ иные аутоимунные заболевания ЖКТ",
            pointsBySpecialty = mapOf(
                Specialty.Gastroenterologist to 2
            )
        ),

        PointsGroup.NotFoundGroup(
            title = "Васкулит/иные аутоиммунные заболевания ССЗ",
            pointsBySpecialty = mapOf(
                Specialty.Cardiologist to 2
            )
        ),

        PointsGroup.NotFoundGroup(
            title = "Гипертоническая болезнь",
            pointsBySpecialty = mapOf(
                Specialty.Cardiologist to 2
            )
        ),

        PointsGroup.NotFoundGroup(
            title = "Гормональная терапия",
            pointsBySpecialty = mapOf(
                Specialty.Gynecologist to 2
            )
        ),

        PointsGroup.NotFoundGroup(
            title = "Ишемическая болезнь сердца",
            pointsBySpecialty = mapOf(
                Specialty.Cardiologist to 2
            )
        ),

        PointsGroup.NotFoundGroup(
            title = "Иные аутоиммунные заболевания",
            pointsBySpecialty = mapOf()
        ),

        PointsGroup.NotFoundGroup(
            title = "Онкологические заболевания",
            pointsBySpecialty = mapOf()
        ),

        PointsGroup.NotFoundGroup(
            title = "Перенесенный инфаркт/инсульт",
            pointsBySpecialty = mapOf(
                Specialty.Cardiologist to 2
            )
        ),

        PointsGroup.NotFoundGroup(
            title = "Псориаз",
            pointsBySpecialty = mapOf(
                Specialty.Dermatologist to 2
            )
        ),

        PointsGroup.NotFoundGroup(
            title = "Сахарный диабет",
            pointsBySpecialty = mapOf(
                Specialty.Endocrinologist to 2
            )
        ),

        PointsGroup.NotFoundGroup(
            title = "Системная красная волчанка",
            pointsBySpecialty = mapOf(
                Specialty.Rheumatologist to 2
            )
        ),

        PointsGroup.NotFoundGroup(
            title = "Хроническая обструктивная болезнь легких",
            pointsBySpecialty = mapOf(
                Specialty.Pulmonologist to 2
            )
        ),
    )

    /**
     * Holds eighteen IncorrectNumberGroup entries, also alphabetical by title, each worth 1 per
     * specialty. Muscle pain and joint pain are the only entries with two keys, giving 1 each to
     * Neurologist and Rheumatologist, and every other entry names a single specialty. Because
     * mapOf keeps insertion order, iterating either of those two maps yields Neurologist before
     * Rheumatologist.
     */
    @Deprecated("")
    val symptoms = listOf(
        PointsGroup.IncorrectNumberGroup(
            title = "Аритмия, тахикардия",
            pointsBySpecialty = mapOf(
                Specialty.Cardiologist to 1
            )
        ),

        PointsGroup.IncorrectNumberGroup(
            title = "Бессонница и иные проблемы со сном",
            pointsBySpecialty = mapOf(
                Specialty.Neurologist to 1
            )
        ),

        PointsGroup.IncorrectNumberGroup(
            title = "Боль в груди",
            pointsBySpecialty = mapOf(
                Specialty.Pulmonologist to 1
            )
        ),

        PointsGroup.IncorrectNumberGroup(
            title = "Боли в животе",
            pointsBySpecialty = mapOf(
                Specialty.Gastroenterologist to 1
            )
        ),

        PointsGroup.IncorrectNumberGroup(
            title = "Боли в мышцах",
            pointsBySpecialty = mapOf(
                Specialty.Neurologist to 1,
                Specialty.Rheumatologist to 1
            )
        ),

        PointsGroup.IncorrectNumberGroup(
            title = "Боли в суставах",
            pointsBySpecialty = mapOf(
                Specialty.Neurologist to 1,
                Specialty.Rheumatologist to 1
            )
        ),

        PointsGroup.IncorrectNumberGroup(
            title = "Выпадение волос",
            pointsBySpecialty = mapOf(
                Specialty.Endocrinologist to 1
            )
        ),

        PointsGroup.IncorrectNumberGroup(

            title = "Головные боли",
            pointsBySpecialty = mapOf(
                Specialty.Neurologist to 1
            )
        ),

        PointsGroup.IncorrectNumberGroup(

            title = "Затрудненное дыхание",
            pointsBySpecialty = mapOf(
                Specialty.Pulmonologist to 1
            )
        ),

        PointsGroup.IncorrectNumberGroup(
            title =  "Нарушение \"стула\"",
            pointsBySpecialty = mapOf(
                Specialty.Gastroenterologist to 1
            )
        ),

        PointsGroup.IncorrectNumberGroup(

            title = "Одышка",
            pointsBySpecialty = mapOf(
                Specialty.Pulmonologist to 1
            )
        ),

        PointsGroup.IncorrectNumberGroup(
            title = "Парастезия (онемение участка тела)",
            pointsBySpecialty = mapOf(
                Specialty.Neurologist to 1
            )
        ),

        PointsGroup.IncorrectNumberGroup(

            title = "Сыпь/ иные воспаления на коже",
            pointsBySpecialty = mapOf(
                Specialty.Dermatologist to 1
            )
        ),

        PointsGroup.IncorrectNumberGroup(
            title = "Тревожность",
            pointsBySpecialty = mapOf(
                Specialty.Endocrinologist to 1
            )
        ),

        PointsGroup.IncorrectNumberGroup(
            title = "Трудности с пением/разговором",
            pointsBySpecialty = mapOf(
                Specialty.Otolaryngologist to 1
            )
        ),

        PointsGroup.IncorrectNumberGroup(

            title = "Усталость, подавленное состояние",
            pointsBySpecialty = mapOf(
                Specialty.Endocrinologist to 1
            )
        ),

        PointsGroup.IncorrectNumberGroup(

            title = "Частый кашель",
            pointsBySpecialty = mapOf(
                Specialty.Otolaryngologist to 1
            )
        ),

        PointsGroup.IncorrectNumberGroup(

            title = "Частые перепады настроения",
            pointsBySpecialty = mapOf(
                Specialty.Endocrinologist to 1
            )
        )
    )

    /**
     * Holds three IncorrectNumberGroup entries, covering menstrual-cycle problems, pain and
     * lower-abdomen discomfort, and each gives 1 only to Gynecologist. Unlike the two lists above,
     * these titles are not in alphabetical order, so anything that walks this list sees them in
     * declaration order.
     */
    @Deprecated("")
    val abdominalSymptoms = listOf(
        PointsGroup.IncorrectNumberGroup(

            title = "Нарушения менструального цикла (изменение длительности, изменение кровопотери, задержка цикла)",
            pointsBySpecialty = mapOf(
                Specialty.Gynecologist to 1
            )
        ),

        PointsGroup.IncorrectNumberGroup(

            title = "Боли",
            pointsBySpecialty = mapOf(
                Specialty.Gynecologist to 1
            )
        ),

        PointsGroup.IncorrectNumberGroup(

            title = "Неприятные ощущения внизу живота",
            pointsBySpecialty = mapOf(
                Specialty.Gynecologist to 1
            )
        )
    )


}
