package unnamed;

import io.reactivex.functions.Consumer;
import java.util.Iterator;
import java.util.List;
import ru.syrivel.lk.domain.common.ehrs.model.EhrId;
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel;

/**
 * Case 3 of ViewModelActionConsumer.accept, moved here: after the EHR list is loaded and stored (EhrRepositoryImpl.getEhrList),
 * keeps the selected EHR id (ehrIdStore) on a record of the list.
 */
public final class EhrListSelectionConsumer implements Consumer {
    public final Object target;

    public EhrListSelectionConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
                EhrRepositoryImpl this$03 = (EhrRepositoryImpl) this.target;
                List it = (List) value;
                NullChecks.checkNotNullParameter("this$0", this$03);
                NullChecks.checkParameterIsNotNull("ehrList", it);
                EhrModel currentEhr = it.isEmpty() ? null : this$03.getCurrentEhr();
                long selectedId = this$03.ehrIdStore.getTimeMillis();
                // keep the selected record while it is still in the list, otherwise fall back to the current one
                boolean found = false;
                // An undefined selected id skips the search, so it is never kept.
                if (!EhrId.isUnset(selectedId)) {
                    Iterator iterator = it.iterator();
                    while (iterator.hasNext()) {
                        if (((EhrModel) iterator.next()).getEhrId_9oMRRPU() == selectedId) {
                            found = true;
                            break;
                        }
                    }
                }
                // For example, if selected 5 is missing from the list and the current record is 7,
                // newId is 7. With no current record, newId is -1.
                long newId;
                if (found) {
                    newId = selectedId;
                } else if (currentEhr != null) {
                    newId = currentEhr.getEhrId_9oMRRPU();
                } else {
                    newId = -1L;
                }
                // The setter is called only when the id actually changes.
                if (newId != selectedId) {
                    this$03.ehrIdStore.setEhrId(newId);
                }
                // The cache is cleared after every delivered list, whether the id changed or not.
                this$03.ehrListCache = null;
                return;
    }
}
