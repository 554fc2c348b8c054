/*
 * Caches module pages in a local DAO, one entity per module. saveModulePage serialises the module,
 * the watched list, the digest and the banner into separate JSON columns keyed by the module id.
 * getModule reads that entity back and parses each column with its own Gson type token into a new
 * ModulePage. The methods run synchronously and return UnitValue.INSTANCE or the result directly;
 * the completion argument is not used.
 */
package ua.lormelor.common.local.providers;

import dao.ModuleDao;

import entities.ModuleEntity;

import provider.ModuleProvider;

import core.UnitValue;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import async.CoroutineCallback;

import json.GsonHelper;

import ua.lormelor.common.JsonKt;
import ua.lormelor.common.models.TopBanner;
import ua.lormelor.common.models.vod.ModulePage;
import ua.lormelor.common.models.vod.Video;

public final class LocalModuleProviderImpl implements ModuleProvider {
    private final ModuleDao dao;

    public LocalModuleProviderImpl(ModuleDao moduleDao) {
        this.dao = moduleDao;
    }

    @Override
    public Object clearAll(CoroutineCallback completion) {
        this.dao.clear();
        return UnitValue.INSTANCE;
    }

    @Override
    public Object saveModulePage(ModulePage modulePage, CoroutineCallback completion) {
        // The entity's first field is the module id, which getModule later passes to getById.
        ModuleEntity moduleEntity = new ModuleEntity(modulePage.getModule().getId(),
                JsonKt.toJson(modulePage.getModule()), JsonKt.toJson(modulePage.getWatched()),
                JsonKt.toJson(modulePage.getDigest()), JsonKt.toJson(modulePage.getBanner()));
        this.dao.insert(moduleEntity);
        return UnitValue.INSTANCE;
    }

    @Override
    public Object getModule(int moduleId, CoroutineCallback completion) {
        ModuleEntity entity = this.dao.getById(moduleId);
        if (entity == null) {
            // A module with no cached row yields null, not an empty page.
            return null;
        }

        TypeToken type = new TypeToken<ua.lormelor.common.models.vod.Module>() {};
        Object module = new GsonHelper().fromJson(entity.getModule(), type.getType());
        // The watched and digest columns are both parsed as lists of Video, matching the lists
        // saveModulePage serialised.
        type = new TypeToken<List<? extends Video>>() {};
        List watched = (List) (new GsonHelper()).fromJson(entity.getWatched(), type.getType());
        type = new TypeToken<List<? extends Video>>() {};
        List digest = (List) (new GsonHelper()).fromJson(entity.getDigest(), type.getType());
        // This last token is used inline below to parse the banner column as a list of TopBanner.
        type = new TypeToken<List<? extends TopBanner>>() {};

        return (new ModulePage((ua.lormelor.common.models.vod.Module) module, watched, digest,
                (List) (new GsonHelper()).fromJson(entity.getBanner(), type.getType())));
    }
}
