/*
 * Folds a secondary contact into a primary one and records what was added in a third, merged bean.
 * merge copies the photo id, appends the secondary's missing numbers, then runs mergeList over
 * each detail list, first creating an empty list on merged where none exists. New items go into
 * both primary and merged, so primary is changed in place. Notes are joined rather than
 * deduplicated. The fields keep the beans from the latest call, so concurrent merges on one
 * instance overwrite each other.
 */
package com.renverix.commhelper.business;

import com.renverix.commhelper.bean.MergeContactBean;
import com.renverix.commhelper.bean.contact.BaseContactDetailBean;

import java.util.ArrayList;
import java.util.List;

public final class ContactMerger {


    MergeContactBean primary;

    MergeContactBean secondary;

    MergeContactBean merged;

    public MergeContactBean merge(MergeContactBean primary,
            MergeContactBean secondary, MergeContactBean merged) {
        this.primary = primary;
        this.secondary = secondary;
        this.merged = merged;

        // merge PhotoId
        if (primary.getPhotoId() <= 0 && merged.getPhotoId() <= 0
                && secondary.getPhotoId() > 0) {
            merged.setPhotoId(secondary.getPhotoId());
        }
        // merge numbers
        boolean include = false;
        // Numbers match only on exact string equality, so "123" and "+123" count as different. A
        // number listed twice in secondary is added once, because after the first copy it is found
        // in primary.
        for (String secondaryNumber : secondary.getNumbers()) {
            include = false;
            for (String primaryNumber : primary.getNumbers()) {
                if (secondaryNumber.equals(primaryNumber)) {
                    include = true;
                }
            }
            if (!include) {
                primary.getNumbers().add(secondaryNumber);
                this.merged.getNumbers().add(secondaryNumber);
            }
        }

        List mlist = null;

        // merge addresss
        mlist = merged.getDetail().getAddresss();
        if (mlist == null) {
            mlist = new ArrayList<BaseContactDetailBean>();
            merged.getDetail().setAddresss(mlist);
        }
        mergeList(primary.getDetail().getAddresss(), secondary.getDetail()
                .getAddresss(), mlist);

        // merge emails
        mlist = merged.getDetail().getEmails();
        if (mlist == null) {
            mlist = new ArrayList<BaseContactDetailBean>();
            merged.getDetail().setEmails(mlist);
        }
        mergeList(primary.getDetail().getEmails(), secondary.getDetail()
                .getEmails(), mlist);

        // merge eventinfos
        mlist = merged.getDetail().getEventInfos();
        if (mlist == null) {
            mlist = new ArrayList<BaseContactDetailBean>();
            merged.getDetail().setEventInfos(mlist);
        }
        mergeList(primary.getDetail().getEventInfos(), secondary.getDetail()
                .getEventInfos(), mlist);

        // merge groupinfos
        mlist = merged.getDetail().getGroupInfos();
        if (mlist == null) {
            mlist = new ArrayList<BaseContactDetailBean>();
            merged.getDetail().setGroupInfos(mlist);
        }
        mergeList(primary.getDetail().getGroupInfos(), secondary.getDetail()
                .getGroupInfos(), mlist);

        // merge ims
        mlist = merged.getDetail().getIms();
        if (mlist == null) {
            mlist = new ArrayList<BaseContactDetailBean>();
            merged.getDetail().setIms(mlist);
        }
        mergeList(primary.getDetail().getIms(), secondary.getDetail().getIms(),
                mlist);

        // merge nickNames
        mlist = merged.getDetail().getNickNames();
        if (mlist == null) {
            mlist = new ArrayList<BaseContactDetailBean>();
            merged.getDetail().setNickNames(mlist);
        }
        mergeList(primary.getDetail().getNickNames(), secondary.getDetail()
                .getNickNames(), mlist);

        // merge noteinfos
        BaseContactDetailBean.NoteInfo prinote = primary.getDetail().getNoteInfo();
        BaseContactDetailBean.NoteInfo secnote = secondary.getDetail().getNoteInfo();
        // The secondary text is appended with no separator, for example "a" and "b" give "ab". The
        // primary note object itself is changed and then set on merged.
        if (prinote != null && prinote.getData() != null && !"".equals(prinote.getData())) {
            String primergeData = prinote.getData();
            String secmergeData = secnote == null ? "" : secnote.getData();
            prinote.setData(primergeData + secmergeData);
            merged.getDetail().setNoteInfoSimple(prinote);
        } else {
            // Without primary note text, secondary's note, possibly null, is used as is.
            merged.getDetail().setNoteInfoSimple(secnote);
        }

        // merge organizationInfos
        mlist = merged.getDetail().getOrganizationInfos();
        if (mlist == null) {
            mlist = new ArrayList<BaseContactDetailBean>();
            merged.getDetail().setOrganizationInfos(mlist);
        }
        mergeList(primary.getDetail().getOrganizationInfos(), secondary
                .getDetail().getOrganizationInfos(), mlist);

        // merge relationInfos
        mlist = merged.getDetail().getRelationInfos();
        if (mlist == null) {
            mlist = new ArrayList<BaseContactDetailBean>();
            merged.getDetail().setRelationInfos(mlist);
        }
        mergeList(primary.getDetail().getRelationInfos(), secondary.getDetail()
                .getRelationInfos(), mlist);

        // merge webSites
        mlist = merged.getDetail().getWebSites();
        if (mlist == null) {
            mlist = new ArrayList<BaseContactDetailBean>();
            merged.getDetail().setWebSites(mlist);
        }
        mergeList(primary.getDetail().getWebSites(), secondary.getDetail()
                .getWebSites(), mlist);

        return merged;
    }

    /**
     * Returns at once when secondary is null or empty. When primary is null or empty, all of
     * secondary, including null items and duplicates, is copied into num, and primary is left
     * unchanged. Otherwise each non-null secondary item that equals no primary item is appended to
     * both primary and num. Because primary grows during the loop, an item repeated in secondary
     * is added only once.
     */
    private static <T extends BaseContactDetailBean> void mergeList(
            List<T> primary, List<T> secondary, List<T> num) {
        if (secondary == null || secondary.size() == 0) {
            return;
        }
        if (primary == null || primary.size() == 0) {
            num.addAll(secondary);
            return;
        }
        boolean include = false;
        for (T sco : secondary) {
            if (null == sco) {
                continue;
            }
            include = false;
            for (T pri : primary) {
                if (pri != null && pri.equals(sco)) {
                    include = true;
                }
            }
            if (!include) {
                primary.add(sco);
                num.add(sco);
            }
        }
    }

}
